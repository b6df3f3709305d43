// Stand-in: shortened androidx.lifecycle names: v_2 = LifecycleOwner, W_2 = ViewModel, b0_2 = ViewModelStoreOwner,
// o_2 = Lifecycle.State, j = HasDefaultViewModelProviderFactory (f() = defaultViewModelCreationExtras).
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias v_2 = LifecycleOwner
typealias W_2 = ViewModel
typealias b0_2 = ViewModelStoreOwner
typealias o_2 = Lifecycle.State
typealias j = HasDefaultViewModelProviderFactory

/** HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras */
fun HasDefaultViewModelProviderFactory.f(): CreationExtras = defaultViewModelCreationExtras
