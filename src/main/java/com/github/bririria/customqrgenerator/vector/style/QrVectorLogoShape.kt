/*
 * Defines the shapes a centre logo can be clipped to. Each variant hands all QrVectorShapeModifier
 * behaviour to an existing vector shape instead of drawing itself, so serializing one records only
 * its type name and, for RoundCorners, the radius. The companion exposes a serializers module that
 * lets these variants be encoded and decoded through the interface type.
 */
package com.github.bririria.customqrgenerator.vector.style

import com.github.bririria.customqrgenerator.SerializationProvider
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Shape of logo image at QR code center
 * */
public sealed interface QrVectorLogoShape : QrVectorShapeModifier {
    /**
     * Default shape
     * */
    @Serializable
    @SerialName("Default")
    public object Default : QrVectorLogoShape, QrVectorShapeModifier by DefaultVectorShape

    /**
     * Circle shape
     * */
    @Serializable
    @SerialName("Circle")
    public object Circle : QrVectorLogoShape, QrVectorShapeModifier by CircleVectorShape(1f)

    /**
     * Round corners rectangle shape
     *
     * @param radius Corner radius.
     * */
    @Serializable
    @SerialName("RoundCorners")
    public data class RoundCorners(val radius: Float) : QrVectorLogoShape, QrVectorShapeModifier by RoundCornersVectorShape(radius, false)

    /**
     * Rhombus (diamond) shape
     * */
    @Serializable
    @SerialName("Rhombus")
    public object Rhombus : QrVectorLogoShape, QrVectorShapeModifier by RhombusVectorShape(1f)

    /**
     * Supplies the polymorphic module for this interface through SerializationProvider; the module
     * is built lazily on first read, without synchronization.
     */
    public companion object : SerializationProvider {
        @ExperimentalSerializationApi
        override val defaultSerializersModule: SerializersModule by lazy(LazyThreadSafetyMode.NONE) {
            SerializersModule {
                // A payload whose type name matches no registered subclass decodes as Default
                // instead of failing.
                polymorphicDefault(QrVectorLogoShape::class) { Default.serializer() }
                // A variant must be listed here to be encoded polymorphically; a subtype left out
                // cannot be serialized as a QrVectorLogoShape.
                polymorphic(QrVectorLogoShape::class) {
                    subclass(Default::class, Default.serializer())
                    subclass(Circle::class, Circle.serializer())
                    subclass(RoundCorners::class, RoundCorners.serializer())
                    subclass(Rhombus::class, Rhombus.serializer())
                }
            }
        }
    }
}
