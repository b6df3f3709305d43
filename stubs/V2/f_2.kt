// Stand-in: V2.f_2 is an R8-renamed library class of the published build that the code does not identify further;
// its only named member is the boolean field F, which case 6 of app.expenses2.ClickActionHandler sets (no screen
// builds that case).
package V2

class f_2 {
    @JvmField var F: Boolean = false
}
