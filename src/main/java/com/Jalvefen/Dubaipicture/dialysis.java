/*
 * Holds a public long next to a public secrets reference.
 */
package com.Jalvefen.Dubaipicture;

public class dialysis {
    public long weighs;
    public secrets positives;
}
