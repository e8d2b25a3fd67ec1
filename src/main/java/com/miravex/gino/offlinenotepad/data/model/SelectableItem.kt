package com.miravex.gino.offlinenotepad.data.model

/*
*This class associates a normal Note Object with a boolean selector for specific scenarios when interacting with the main screen (select multiple items when in MultiSelect mode)
* */
class SelectableItem(
    var isSelected: Boolean,
    var item: Note?,
    var itemsInside: Int?
)
{

}
