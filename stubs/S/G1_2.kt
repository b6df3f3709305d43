// Stand-in: S.G1_2 is androidx.compose.material3.SnackbarHostState.
package S

typealias G1_2 = androidx.compose.material3.SnackbarHostState
