/*
 * Declares an empty package-private class with no members.
 */
package com.RallaLor.jywl.adapter;

class Placeholder {
}
