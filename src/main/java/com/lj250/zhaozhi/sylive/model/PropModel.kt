/*
 * Extends LuckyGiftModel with a sendDay string that is empty by default.
 */
package com.lj250.zhaozhi.sylive.model

class PropModel : LuckyGiftModel(){
    var sendDay : String = ""
}
