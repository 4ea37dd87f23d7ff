/*
 * Declares an empty public class with no fields or methods.
 */
package com.nortetix.jinll.cordova;

public class CordovaPlugin {

}
