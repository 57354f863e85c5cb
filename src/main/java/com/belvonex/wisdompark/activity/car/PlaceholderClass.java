/*
 * A package-private class with no members.
 */
package com.belvonex.wisdompark.activity.car;

class PlaceholderClass {
}
