/*
 * Single-method callback that an implementer fills in to react to cancellation.
 */
package com.selvorio.selvorio.callbacks;

public interface CancellationCallback {
    void onCancel();
}
