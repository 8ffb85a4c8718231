// Stand-in for Mojang's DefaultVertexFormat: the named vertex layouts in use.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
    public static final VertexFormat f_85812_ = new VertexFormat("new_entity");
}
