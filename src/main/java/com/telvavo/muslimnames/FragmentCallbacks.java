/*
 * Callback contract that hands its implementer an item together with an integer action code.
 */
package com.telvavo.muslimnames;

public interface FragmentCallbacks {
    void onAction(Object item, int action);
}
