// Stand-in for Firebase Realtime Database (firebase-database is not served): one JSON-like tree held in
// memory, empty at start. Only a test's own setValue puts data in it. Single-value reads answer on the
// main thread, as the real SDK's callbacks do.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

class FirebaseDatabase private constructor() {

    internal val root = mutableMapOf<String, Any?>()

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

class DatabaseReference internal constructor(
    private val db: FirebaseDatabase,
    private val path: List<String>
) {
    private val pending = mutableListOf<ValueEventListener>()

    /**
     * The SDK throws on keys holding '.', '#', '$', '[' or ']'; this stub takes any text and only
     * drops empty segments.
     */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(db, path + pathString.split('/').filter { it.isNotEmpty() })

    /** Values are stored as Gson would write them: maps, lists, strings, numbers, booleans. */
    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?) {
        // The SDK's setValue returns a Task<Void> and treats an empty map as removing the node;
        // here nothing is returned and an empty map is stored.
        val plain = value?.let { Gson().fromJson(Gson().toJson(it), Any::class.java) }
        synchronized(db) {
            if (path.isEmpty()) {
                db.root.clear()
                (plain as? Map<String, Any?>)?.let { db.root.putAll(it) }
                return
            }
            var node = db.root
            for (key in path.dropLast(1)) {
                val next = node[key] as? MutableMap<String, Any?> ?: mutableMapOf<String, Any?>().also { node[key] = it }
                node = next
            }
            if (plain == null) node.remove(path.last()) else node[path.last()] = plain
        }
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        synchronized(pending) { pending.add(listener) }
        Handler(Looper.getMainLooper()).post {
            val live = synchronized(pending) { pending.remove(listener) }
            if (live) listener.onDataChange(DataSnapshot(read()))
        }
    }

    fun removeEventListener(listener: ValueEventListener) {
        synchronized(pending) { pending.remove(listener) }
    }

    private fun read(): Any? = synchronized(db) {
        var node: Any? = db.root
        for (key in path) node = (node as? Map<*, *>)?.get(key)
        node?.let { Gson().fromJson(Gson().toJson(it), Any::class.java) }
    }
}

class DataSnapshot internal constructor(private val value: Any?) {

    fun child(path: String): DataSnapshot {
        var node = value
        for (key in path.split('/').filter { it.isNotEmpty() }) node = (node as? Map<*, *>)?.get(key)
        return DataSnapshot(node)
    }

    fun <T> getValue(valueType: Class<T>): T? = value?.let { Gson().fromJson(Gson().toJsonTree(it), valueType) }
}

class DatabaseError(val code: Int, val message: String)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}
