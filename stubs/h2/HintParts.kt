// Stand-in: h2.F_2 is androidx.paging.LoadType (public; a typealias). GenerationalViewportHint (x_2) and
// HintHandlerKt (w_2) are internal to paging, so they are Java classes beside this file.
package h2

typealias F_2 = androidx.paging.LoadType
