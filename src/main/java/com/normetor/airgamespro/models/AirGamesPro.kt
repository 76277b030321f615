/*
 * Turns a JSON array of content entries into a list of model objects, copying up to six string
 * fields from each element. getContentList walks the array and hands each element to
 * getContentFromJson, which fills only the keys that are present and non-null. Both catch and log
 * errors instead of throwing.
 */
package com.normetor.airgamespro.models

import com.normetor.airgamespro.utils.Logcat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AirGamesPro {

    // region Variable

    lateinit var title: String
    lateinit var thumbnail: String
    lateinit var thumbnail_large: String
    lateinit var content: String
    lateinit var description: String
    lateinit var avrate: String

    // endregion

    companion object {

        fun getContentList(jArray: JSONArray?): ArrayList<AirGamesPro> {
            val airGamesProList= ArrayList<AirGamesPro>()

            try {
                // A null or empty array gives an empty list.
                if (jArray != null && jArray.length() > 0)
                    for (i in 0 until jArray.length())
                        airGamesProList.add(getContentFromJson(jArray.getJSONObject(i)))
            } catch (ex: Exception) {
                // An error partway through ends the loop, and the entries parsed before it are
                // still returned.
                Logcat().e("AirGamesProList","Error : $ex")
            }

            return airGamesProList
        }

        private fun getContentFromJson(jObj: JSONObject): AirGamesPro {
            val airGamesPro= AirGamesPro()
            try {
                // A missing or JSON-null key leaves its lateinit field unset, and reading that
                // field later throws UninitializedPropertyAccessException.
                if (jObj.has("Title") && !jObj.isNull("Title"))
                    airGamesPro.title= jObj.getString("Title")

                if (jObj.has("Thumbnail") && !jObj.isNull("Thumbnail"))
                    airGamesPro.thumbnail= jObj.getString("Thumbnail")

                if (jObj.has("Thumbnail_Large") && !jObj.isNull("Thumbnail_Large"))
                    airGamesPro.thumbnail_large= jObj.getString("Thumbnail_Large")

                if (jObj.has("Content") && !jObj.isNull("Content"))
                    airGamesPro.content= jObj.getString("Content")

                if (jObj.has("Description") && !jObj.isNull("Description"))
                    airGamesPro.description= jObj.getString("Description")

                if (jObj.has("avrate") && !jObj.isNull("avrate"))
                    airGamesPro.avrate= jObj.getString("avrate")

            } catch (ex: JSONException) {
                // The object is still returned, with the fields set before the failure.
                Logcat().e("AirGamesPro","Error : $ex")
            }
            return airGamesPro
        }
    }

}
