// Stand-in: launcher.ResultLauncher is androidx.activity.result.ActivityResultLauncher<String> (the permission launcher
// that CategoryActionLambda case 4 launches as d.g_2<String>).
package launcher

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<String>
