package app.binding.inject;

/**
 * Implemented by the generated component; HiltBindingFragment casts its component to this.
 */
public interface BindingFragmentInjector {
    void inject(BindingFragment fragment);
}
