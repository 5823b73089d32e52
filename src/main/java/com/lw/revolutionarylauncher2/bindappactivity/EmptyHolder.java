/*
 * Holds no state and has only a package-private no-argument constructor.
 */
package com.lw.revolutionarylauncher2.bindappactivity;

class EmptyHolder {

    EmptyHolder() {
    }
}
