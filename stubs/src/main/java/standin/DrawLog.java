// The stand-in host's draw log: what the mod asked to draw, play or show, in order.
package standin;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class DrawLog {
    private static final List<String> ENTRIES = new ArrayList<>();

    public static final VertexConsumer VERTICES = new VertexConsumer() {
        public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
            Vector3f at = pose.transformPosition(x, y, z, new Vector3f());
            add("vertex " + at.x + " " + at.y + " " + at.z);
            return this;
        }
        // These three ignore their arguments; only m_252986_ logs, giving the point after the pose
        // transform.
        public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
        public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
        public void m_5752_() {}
    };

    public static final MultiBufferSource BUFFERS = type -> {
        add("buffer " + type);
        return VERTICES;
    };

    public static void add(String entry) { ENTRIES.add(entry); }
    public static List<String> entries() { return List.copyOf(ENTRIES); }
    public static void clear() { ENTRIES.clear(); }
}
