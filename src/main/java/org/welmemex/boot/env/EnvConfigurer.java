/*
 * Holds one mutable static string, env, shared process-wide, initially null.
 */
package org.welmemex.boot.env;

public class EnvConfigurer {
    
    public static String env = null;  
    
}
