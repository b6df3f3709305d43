// Stand-in: c3.l_2 is coil3.request.Options (a typealias); its member a (context) is in stubs/app/fetch, where its caller looks.
package c3

typealias l_2 = coil3.request.Options
