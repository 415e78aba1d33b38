/*
 * One-method callback interface; each implementer defines what release does.
 */
package com.veltenex.session;

public interface Releasable {
    public void release();
}
