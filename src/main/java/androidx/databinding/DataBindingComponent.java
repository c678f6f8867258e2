package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates into every app that uses data
 * binding. The runtime (databinding-runtime) names it but does not ship it. This app's layouts use
 * no instance binding adapters, so the interface declares no getters.
 */
public interface DataBindingComponent {
}
