/*
 * Holds the fields Gson fills from the "strapon" JSON; prithviraj reads anders, figures, todays,
 * maritime31 and maritime32.
 */
package com.Jalvefen.Dubaipicture;

public class secrets {
    public String anomaly;
    public long deeptanshu;
    public String pagina;
    public long dining;
    public String anders,maritime12,maritime42,maritime22,maritime32,maritime31,maritime11,maritime41,maritime21;
    public String todays;
    public long figures;
    public long fountain;
    public long doncaster;
}
