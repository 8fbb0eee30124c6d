/*
 * Runs external commands and returns their standard output. Each method logs any exception and
 * then returns an empty string or an empty list. After reading, every method closes the process
 * streams and destroys the process, whether or not reading succeeded. Standard error is closed but
 * never read.
 */
package com.renvelia.devicefingerprint.tools

import java.io.BufferedReader
import java.io.InputStreamReader

object ShellExecutor {

    fun execCommand(command: String): String {
        var result: String
        try {
            // Runtime.exec(String) splits the command on whitespace and does not use a shell, so
            // pipes and quoting are not interpreted.
            val process = Runtime.getRuntime().exec(command)
            try {
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                // Only the first line of output is read. Later lines are lost when the process is
                // destroyed.
                val propertyValue = reader.use { it.readLine() }
                result = propertyValue
            } finally {
                process.errorStream.close()
                process.outputStream.close()
                process.destroy()
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            result = ""
        }
        return result
    }

    fun execCommandLines(command: Array<String>): List<String> {
        return try {
            // The array form passes each element as one argument unchanged, so arguments may
            // contain spaces.
            val process = Runtime.getRuntime().exec(command)
            try {
                // readLines reads until end of stream, so this waits for the command to close its
                // output.
                BufferedReader(InputStreamReader(process.inputStream)).use { it.readLines() }
            } finally {
                process.errorStream.close()
                process.outputStream.close()
                process.destroy()
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            emptyList()
        }
    }

    fun execCommandForLines(command: String): List<String> {
        return try {
            val process = Runtime.getRuntime().exec(command)
            try {
                BufferedReader(InputStreamReader(process.inputStream)).use { it.readLines() }
            } finally {
                process.errorStream.close()
                process.outputStream.close()
                process.destroy()
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            emptyList()
        }
    }
}
