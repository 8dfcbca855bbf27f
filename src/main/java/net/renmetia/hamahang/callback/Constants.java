/*
 * Holds one shared constant: the base server address string.
 */
package net.renmetia.hamahang.callback;

public class Constants {
    public static final String BASE_URL = "http://localhost:8080/";
}
