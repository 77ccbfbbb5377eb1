// Part of the custom QR generator library (not served) that the project's QrVectorLogoShape.kt needs:
// a type that offers the serializers module for its polymorphic subtypes.
package com.github.bririria.customqrgenerator

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.modules.SerializersModule

public interface SerializationProvider {
    @ExperimentalSerializationApi
    public val defaultSerializersModule: SerializersModule
}
