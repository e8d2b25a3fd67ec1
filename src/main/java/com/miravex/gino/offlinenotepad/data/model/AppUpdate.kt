package com.miravex.gino.offlinenotepad.data.model

/**
 * Plain holder; date and dateMillis are set independently, with nothing keeping them in step.
 */
class AppUpdate(
    var header: String,
    var body: String,
    var imageName: String,
    var date: String,
    var dateMillis: Long
)
