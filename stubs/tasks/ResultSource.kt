// Stand-in for Play services' task completion source: holds the result it is given.
package tasks

class ResultSource {
    @Volatile
    var value: Any? = null
        private set

    fun setResult(result: Any?) {
        value = result
    }
}
