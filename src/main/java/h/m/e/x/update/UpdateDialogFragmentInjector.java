/*
 * Injects dependencies into an UpdateDialogFragment; UpdateDialogFragmentBase casts its component
 * to this.
 */
package h.m.e.x.update;

public interface UpdateDialogFragmentInjector {
  void inject(UpdateDialogFragment fragment);
}
