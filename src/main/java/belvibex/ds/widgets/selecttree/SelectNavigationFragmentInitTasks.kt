package belvibex.ds.widgets.selecttree

/**
 * runs the init tasks in order
 * */
internal suspend fun runInitTasks(tasks: ArrayList<suspend () -> (Unit)>) {
    // Tasks run one after another; an exception skips all later tasks.
    tasks.forEach {
        it()
    }
}
