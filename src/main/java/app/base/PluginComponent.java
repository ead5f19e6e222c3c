package app.base;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-level component; it combines the application injector with the builder entry point
 * for retained components.
 */
public abstract class PluginComponent implements
    ApplicationInjector,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}
