// Stands in for ImmersionBar (barlibrary): the app only declares a field of this type and never calls it.
package com.gyf.barlibrary;

public class ImmersionBar {
}
