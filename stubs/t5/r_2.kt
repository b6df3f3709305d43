// Stand-in: t5.r_2 is the shortened name of Gson's JsonObject.
package t5

typealias r_2 = com.google.gson.JsonObject
