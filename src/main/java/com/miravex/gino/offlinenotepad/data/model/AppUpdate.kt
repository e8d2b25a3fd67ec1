package com.miravex.gino.offlinenotepad.data.model

/**
 * Plain holder; date and timestamp are set independently, with nothing keeping them in step.
 */
class AppUpdate(
    var header: String,
    var body: String,
    var updateIcon: String,
    var date: String,
    var timestamp: Long
)
