/*
 * Describes the shop the server sends: a title and an ordered list of products, each with an id, a
 * name, a price already formatted, description lines, an optional icon and an enabled flag. The
 * codec writes the title, the product count and then each product's fields in one fixed order, and
 * the reader takes them back in exactly that order. A field added on one side must go in at the
 * same place on the other.
 */
package dev.calnerix.ashop.protocol

import net.minecraft.class_2540
import net.minecraft.class_8710
import net.minecraft.class_9139

/**
 * One product of the shop. icon is an item id or the id of a .png texture; price comes formatted by
 * the server.
 */
public data class ShopProduct(
    val id: String,
    val name: String,
    val price: String,
    val description: List<String>,
    val icon: String?,
    val enabled: Boolean,
)

/** Server to client: the shop to show. */
public data class ShopPayload(val title: String, val products: List<ShopProduct>) : class_8710 {

    override fun method_56479(): class_8710.class_9154<ShopPayload> = ID

    public companion object {
        @JvmField
        public val ID: class_8710.class_9154<ShopPayload> = class_8710.class_9154(AShopPayloads.id("shop"))

        @JvmField
        public val CODEC: class_9139<class_2540, ShopPayload> = class_8710.method_56484(
            { payload, buf ->
                buf.method_10814(payload.title)
                buf.method_10804(payload.products.size)
                for (product in payload.products) {
                    buf.method_10814(product.id)
                    buf.method_10814(product.name)
                    buf.method_10814(product.price)
                    AShopPayloads.writeList(buf, product.description)
                    AShopPayloads.writeNullable(buf, product.icon)
                    buf.writeBoolean(product.enabled)
                }
            },
            { buf ->
                val title = buf.method_19772()
                // List(n) runs its lambda for indices 0 to n-1 in turn, so products come back in
                // the order written; a count of 0 gives an empty list.
                ShopPayload(title, List(buf.method_10816()) {
                    ShopProduct(
                        buf.method_19772(), buf.method_19772(), buf.method_19772(),
                        AShopPayloads.readList(buf), AShopPayloads.readNullable(buf), buf.readBoolean()
                    )
                })
            }
        )
    }
}
