package com.miravex.gino.offlinenotepad.data.model

/**
 * The path holds an empty string rather than null, so callers need no null check.
 */
class PathWithIDs(var path: String, //If none, should be ""
                  var pathIDs: MutableList<Long>)
{

}
