/*
 * Reads and writes workout list items whose elements can be different concrete classes.
 * Serialization wraps each item in an object that holds its runtime class name under CLASSNAME and
 * its own fields under DATA. Deserialization reads that name back, loads the class and checks that
 * it fits the requested type, then lets Gson fill the object from DATA. Items without a class name
 * are classified by their shape, so unwrapped JSON can be read as well.
 */
package ru.bs.bsgo.training.model.itemnew.interfaceAdapter

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Помогает парсить список с разным содержимым.
 * Учится обрабатывать и Rest и Exercise
 */
class WorkoutExerciseInterfaceAdapter : JsonDeserializer<Any>, JsonSerializer<Any> {
    @Throws(JsonParseException::class)
    override fun serialize(
        src: Any,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        val result = JsonObject()
        result.addProperty(
            CLASSNAME,
            src.javaClass.name
        )
        // The context serializes by the runtime class of src, so the subclass's own fields end up
        // inside DATA.
        result.add(
            DATA,
            jsonSerializationContext.serialize(src)
        )
        return result
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Any {
        val jsonObject = jsonElement.asJsonObject
        val prim = jsonObject.get(CLASSNAME)
        // Without a className, an object with a video key is taken as Exercise and any other
        // object as Rest; for example {"duration":30} becomes Rest.
        val name = if (prim != null) prim.asString
        else {
            if (jsonObject.has("video"))
                "ru.bs.bsgo.training.model.itemnew.Exercise"
            else "ru.bs.bsgo.training.model.itemnew.Rest"
        }
        Log.d("gfd", name)
        val objectClass = getObjectClass(name)
        val expectedClass = TypeToken.get(type).rawType
        // This rejects a class name that is outside the declared element type, even though the
        // class exists and loaded.
        if (!expectedClass.isAssignableFrom(objectClass)) {
            throw JsonParseException("Class $name is not a subtype of ${expectedClass.name}")
        }
        // serialize wraps the item's fields in DATA; an item without the wrapper is read whole.
        return jsonDeserializationContext.deserialize(jsonObject.get(DATA) ?: jsonObject, objectClass)
    }

    @Throws(JsonParseException::class)
    private fun getObjectClass(className: String): Class<*> {
        try {
            // Passing false loads the class without running its static initializers; an unknown
            // name is rethrown as JsonParseException so Gson reports it as a parse error.
            return Class.forName(className, false, javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }

    }

    companion object {
        const val CLASSNAME = "className"
        const val DATA = "DATA"
    }
}
