/*
 * Parses a comma-separated config line of at least eight fields into six long values and two
 * strings, stripping spaces from every field first. A line that is too short, or has a non-numeric
 * value in any of its first six fields, leaves all six numbers 0 and both strings empty.
 */
package com.Jalvefen.Dubaipicture;

public class cats {
    String tate;
    long beau;
    long neighbors;
    String viewpoints;
    long flynn;
    long mudita;
    long route;
    long spotlight;
    /**
     * Returns true only when Long.parseLong accepts the text, so an empty string, a decimal or a
     * value outside the long range gives false.
     */
    public boolean isNumeric(String str){
        try {
            Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
    public cats(String strCfg)
    {
        String arr[] = strCfg.split(",");

        // Example: "3, 1, 5, 2, 0, 10, Net, abc" gives route 3, spotlight 1, flynn 5, neighbors 2,
        // beau 1 after the clamp, mudita 10, tate "net" and viewpoints "abc"; fields past the
        // eighth are ignored.
        if(arr.length>7)
        {
            if(isNumeric(arr[0].replace(" ","")) && isNumeric(arr[1].replace(" ",""))
            && isNumeric(arr[2].replace(" ","")) && isNumeric(arr[3].replace(" ",""))
            && isNumeric(arr[4].replace(" ","")) && isNumeric(arr[5].replace(" ","")))
            {
                this.route=Long.parseLong(arr[0].replace(" ",""));
                this.spotlight=Long.parseLong(arr[1].replace(" ",""));

                this.flynn=Long.parseLong(arr[2].replace(" ",""));
                this.neighbors=Long.parseLong(arr[3].replace(" ",""));
                this.beau=Long.parseLong(arr[4].replace(" ",""));
                if(this.beau <1){this.beau=1;}
                this.mudita=Long.parseLong(arr[5].replace(" ",""));
                this.tate=arr[6].replace(" ","").toLowerCase();

                this.viewpoints=arr[7].replace(" ","");
            }
            else
            {
                this.route=0;
                this.spotlight=0;

                this.flynn=0;
                this.neighbors=0;
                this.beau=0;
                this.mudita=0;

                this.tate="";

                this.viewpoints="";
            }
        }
        else
        {
            this.route=0;
            this.spotlight=0;

            this.flynn=0;
            this.neighbors=0;
            this.beau=0;
            this.mudita=0;

            this.tate="";

            this.viewpoints="";
        }
    }
}
