// Stand-in: p6.NamedThread is the Thread that kotlin.concurrent.thread { ... } builds (ThreadsKt$thread$thread$1):
// its run() runs the given block. The int is R8's class id of the merged class (0 = that thread).
package p6;

public final class NamedThread extends Thread {
    private final kotlin.jvm.functions.Function0<?> block;

    /**
     * classId is ignored: every instance just runs block.
     */
    public NamedThread(int classId, kotlin.jvm.functions.Function0<?> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
