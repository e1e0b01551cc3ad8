/*
 * Declares an empty public class with no fields or methods.
 */
package org.welmemex.boot;

public class ApplicationConstants {
}
