package com.lj250.zhaozhi

import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.lj250.zhaozhi.sybase.utils.AppConf
import java.net.HttpURLConnection
import java.net.URL

/** A user on a phone, talking to the backend as the app does (JSON POST, the token in AuthToken): another phone, or this one's user. */
class Device(val token: String, val uid: String, val name: String) {
    companion object {
        /** Another user, signed up by SMS code on another phone with [inviteCode]. */
        fun phone(phone: String, inviteCode: String = ""): Device {
            val none = Device("", "", "")
            none.post("login/sendSmsCode", "mobile" to phone)
            val code = none.post("login/getSmsCode", "mobile" to phone)["code"].asString
            val me = none.post("login/verifyCodeLogin", "mobile" to phone, "code" to code)
            return Device(me["token"].asString, me["uid"].asString, me["nickname"].asString).also {
                it.post("login/setRecommendCode", "recommendCode" to inviteCode)
            }
        }

        /** The app's logged-in user, as the backend sees them. */
        fun me(): Device = AppConf.currentUser!!.let { Device(it.token!!, it.uid!!, it.name ?: "") }
    }

    /** The coins the backend holds for this user. */
    fun coins(): Long = post("userAccount/getCoin")["coin"].asLong

    /** Opens a room of [roomTypeId] (11 a single-anchor room, 41 a multi-seat one), its real name approved first by the operator. */
    fun goLive(title: String = "直播$uid", roomTypeId: String = "11", password: String = ""): JsonObject {
        BackendServer.approveRealName(uid)
        return post("live/createRoom", "roomTypeId" to roomTypeId, "title" to title, "password" to password)
    }

    /** Buys coins at the counter and gives [count] hearts (52 coins each) to [to] in chat. */
    fun hearts(to: String, count: Int) {
        BackendServer.credit(uid, 52L * count)
        post("live/sendGift", "giftId" to "3", "num" to "$count", "toUid" to to, "isMessageSend" to "true")
    }

    fun post(path: String, vararg body: Pair<String, Any?>): JsonObject =
        call(path, *body).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** A reply whose data is a list. */
    fun list(path: String, vararg body: Pair<String, Any?>): JsonArray = call(path, *body).asJsonArray

    fun call(path: String, vararg body: Pair<String, Any?>): JsonElement {
        val c = URL(BackendServer.HOST + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("AuthToken", token)
        c.outputStream.use { it.write(Gson().toJson(body.toMap()).toByteArray()) }
        val reply = Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
        val code = reply["code"].asInt
        check(code == 200 || code == 305) { "$path: $reply" }
        return reply["data"] ?: JsonNull.INSTANCE
    }
}
