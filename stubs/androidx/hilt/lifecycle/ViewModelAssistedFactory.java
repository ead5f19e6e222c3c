/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha0x's ViewModelAssistedFactory
 * (that artifact is not served; the served 1.3.0 no longer has it): the per-view-model factory
 * that the hand-written component puts in its map keyed by the view model's class name.
 */
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
