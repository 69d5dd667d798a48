package androidx.databinding

/**
 * Hand-written stand-in for what Android's data binding compiler generates: this app binds no adapters,
 * so the component that DataBindingUtil passes on is empty.
 */
interface DataBindingComponent
