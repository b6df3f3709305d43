// Stand-in: Z6.q_2 is okhttp3.HttpUrl (a typealias); its member i (the url string) is in stubs/app/fetch, where its caller looks.
package Z6

typealias q_2 = okhttp3.HttpUrl
