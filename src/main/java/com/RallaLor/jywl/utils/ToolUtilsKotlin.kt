package com.RallaLor.jywl.utils

import java.io.File
import java.io.IOException

/**
 * File helpers of the voice recorder.
 */
object ToolUtilsKotlin {

    /**
     * Deletes the files inside the folder (the folder stays).
     */
    @JvmStatic
    @Throws(IOException::class)
    fun clearDirect(path: String) {
        File(path).listFiles()?.forEach {
            if (it.isFile && !it.delete()) throw IOException("cannot delete " + it.path)
        }
    }

    @JvmStatic
    fun isFileExist(file: File): Boolean = file.exists()
}
