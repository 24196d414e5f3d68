/*
 * Checks GlCamera's view, projection and unprojection, Mat4's multiplication order, inversion and
 * array sharing, the Vector2 and Vector3 operations, Interpolator and BufferUtil. Matrices are
 * 16-float arrays with the translation at indices 12 to 14, which is why the expected view holds
 * -1.01 at index 14. Several cases fix edge behaviour on purpose. Division by zero yields
 * infinities and NaN rather than an exception. Zero vectors stay zero when normalised or clamped.
 */
package com.selmeza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.FloatBuffer;

@RunWith(RobolectricTestRunner.class)
public class MathTest {

    /**
     * Used to check that a matrix times its inverse gives back the identity.
     */
    static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    @Test
    public void cameraBuildsViewProjectionAndUnprojects() {
        // A 200 by 400 viewport gives aspect 0.5, which is why p[0], 1 over the aspect, is 2.
        final GlCamera camera = new GlCamera(200, 400);
        // The eye 1.01 along z looks down -z: the view moves the world back by 1.01.
        assertArrayEquals(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, -1.01f, 1}, camera.view.getElements(), 1e-6f);
        // Frustum with aspect 0.5, near 1 and far 10.
        final float[] p = camera.projection.getElements();
        assertEquals(2f, p[0], 1e-6f);
        assertEquals(1f, p[5], 1e-6f);
        // These follow from near 1 and far 10: (10+1)/(1-10) is -11/9, and 2*10*1/(1-10) is -20/9.
        assertEquals(-11f / 9f, p[10], 1e-6f);
        assertEquals(-1f, p[11], 1e-6f);
        assertEquals(-20f / 9f, p[14], 1e-6f);

        final Mat4 model = new Mat4();
        model.setIdentity();
        model.translate(1, 2, 0);
        // The checks below fix the order as projection times view times model, with inverseMvp
        // undoing mvp.
        camera.updateMatrices(model);
        final Mat4 viewModel = new Mat4();
        viewModel.setProduct(camera.view, model);
        assertArrayEquals(viewModel.getElements(), camera.modelView.getElements(), 1e-6f);
        final Mat4 all = new Mat4();
        all.setProduct(camera.projection, viewModel);
        assertArrayEquals(all.getElements(), camera.mvp.getElements(), 1e-5f);
        // multiply puts its argument on the right, so mvp times its inverse must be the identity.
        all.multiply(camera.inverseMvp);
        assertArrayEquals(IDENTITY, all.getElements(), 1e-5f);

        // The viewport's centre lies on the axis; its top-left corner up and to the left.
        camera.viewport = new int[]{0, 0, 200, 400};
        // Window (100,200) is the middle of the 200x400 viewport and maps onto the view axis, with
        // w scaled to exactly 1.
        camera.unproject(new Vector3(100, 200, 0));
        assertEquals(0f, camera.worldPoint[0], 1e-5f);
        assertEquals(0f, camera.worldPoint[1], 1e-5f);
        assertEquals(1f, camera.worldPoint[3], 0f);
        camera.unproject(new Vector3(0, 0, 0));
        // Window (0,0) gives negative x and positive y, so unproject counts window y downward from
        // the top.
        assertTrue(camera.worldPoint[0] < 0 && camera.worldPoint[1] > 0);
    }

    @Test
    public void matrixOrderHomogenizeAndSharing() {
        final Mat4 scale = new Mat4();
        scale.setDiagonal(2, 3, 1);
        final Mat4 move = new Mat4();
        move.setIdentity();
        move.setTranslation(1, 0, 0);
        // copyElements gives product its own array, so multiplying leaves scale untouched for the
        // reset below.
        final Mat4 product = new Mat4(scale.copyElements());
        product.multiply(move);
        // Scale after moving: x translation 2.
        assertEquals(2f, product.getElements()[Mat4.M30], 0f);
        product.setElements(scale.getElements());
        // premultiply puts move on the left, so the translation stays 1 and the scale is
        // unchanged.
        product.premultiply(move);
        assertEquals(1f, product.getElements()[Mat4.M30], 0f);
        assertEquals(3f, product.getElements()[Mat4.M11], 0f);
        // move times scale maps x to 2x + 1; its inverse is (x - 1) / 2, giving 0.5 on the
        // diagonal and -0.5 translation.
        product.invert();
        assertEquals(0.5f, product.getElements()[Mat4.M00], 1e-6f);
        assertEquals(-0.5f, product.getElements()[Mat4.M30], 1e-6f);

        final float[] shared = new float[16];
        // Wrapping uses the array itself: setIdentity writes straight into shared, and setFrom
        // makes move hold that same array rather than a copy.
        final Mat4 wrapper = new Mat4(shared);
        wrapper.setIdentity();
        assertEquals(1f, shared[15], 0f);
        move.setFrom(wrapper);
        assertSame(shared, move.getElements());

        // Every component, w included, is divided by w: (2,4,6,2) over 2. With w 0 there is no
        // guard, so 1/0 is infinity and 0/0 is NaN.
        assertArrayEquals(new float[]{1, 2, 3, 1}, Mat4.homogenize(new float[]{2, 4, 6, 2}), 0f);
        final float[] atInfinity = Mat4.homogenize(new float[]{1, 0, 0, 0});
        assertEquals(Float.POSITIVE_INFINITY, atInfinity[0], 0f);
        assertTrue(Float.isNaN(atInfinity[1]));
    }

    @Test
    public void vector2Arithmetic() {
        // (6,8) has length 10, so clamping to 5 halves it; under the limit it is unchanged.
        assertEquals(3f, new Vector2(6, 8).clampLength(5).x, 1e-6f);
        assertEquals(8f, new Vector2(6, 8).clampLength(20).y, 0f);
        // The two-argument form keeps the length between 1 and 2. (3,4) of length 5 shrinks to 2,
        // so x is 1.2 and half of that is 0.6. (0.3,0.4) of length 0.5 grows to 1. A zero vector
        // has no direction and stays zero.
        assertEquals(0.6f, new Vector2(3, 4).clampLength(1, 2).x / 2, 1e-6f);
        assertEquals(0.6f, new Vector2(0.3f, 0.4f).clampLength(1, 2).x, 1e-6f);
        assertEquals(0f, new Vector2().clampLength(1, 2).length(), 0f);
        assertEquals(0f, new Vector2().normalize().x, 0f);
        assertEquals(0.8f, new Vector2(3, 4).normalize().y, 1e-6f);
        // Float division: 1/0 is infinity and 0/0 is NaN, with no exception.
        final Vector2 byZero = new Vector2(1, 0).divideScalar(0);
        assertEquals(Float.POSITIVE_INFINITY, byZero.x, 0f);
        assertTrue(Float.isNaN(byZero.y));
        assertEquals(Float.NEGATIVE_INFINITY, new Vector2(-1, 1).divide(0, 1).x, 0f);
        assertEquals(2f, new Vector2(4, 6).divideVector(new Vector2(2, 3)).y, 0f);
        // The 2D cross is x1*y2 - y1*x2, so swapping the operands flips the sign.
        assertEquals(1f, new Vector2(1, 0).cross(new Vector2(0, 1)), 0f);
        assertEquals(-1f, new Vector2(0, 1).cross(1, 0), 0f);
        assertEquals(11f, new Vector2(1, 2).dot(new Vector2(3, 4)), 0f);
        assertEquals(5f, new Vector2().distanceTo(new Vector2(3, 4)), 0f);
        assertEquals(25f, new Vector2().distanceSquaredTo(3, 4), 0f);
        final Vector2 self = new Vector2(2, 4);
        // Lerping toward itself leaves the vector as it is; from (0,10) to (10,0) at 0.25, y is 10
        // - 2.5.
        assertEquals(4f, self.lerp(self, 0.5f).y, 0f);
        assertEquals(7.5f, new Vector2(0, 10).lerp(new Vector2(10, 0), 0.25f).y, 0f);
        assertTrue(new Vector2(1, 1).near(1.5f, 0.5f, 0.5f));
        assertFalse(new Vector2(1, 1).near(1.5f, 0.4f, 0.5f));
        // Each call returns the vector, so calls chain: (3,4) - (1,1) + (-1,-2) is (1,1).
        assertEquals(1f, new Vector2(3, 4).subtract(new Vector2(1, 1)).addVector(new Vector2(-1, -2)).y, 0f);
        assertEquals(6f, new Vector2(1, 2).multiplyVector(new Vector2(2, 3)).y, 0f);
    }

    @Test
    public void vector3Arithmetic() {
        final Mat4 perspective = new Mat4(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 2, 1, 2, 3, 1});
        // w = 2z + 1 = 3 for z = 1: (1+1, 0+2, 1+3) / 3.
        final Vector3 v = new Vector3(1, 0, 1).applyMatrix(perspective);
        assertTrue(v.isNear(2f / 3, 2f / 3, 4f / 3, 1e-6f));
        // With z = -0.5, w is 2z + 1 = 0, so x divides to infinity.
        assertEquals(Float.POSITIVE_INFINITY, new Vector3(1, 0, -0.5f).applyMatrix(perspective).x, 0f);

        assertTrue(new Vector3().normalize().isZero());
        assertTrue(new Vector3(0, 3, 4).normalize().isNear(0, 0.6f, 0.8f, 1e-6f));
        // (3,4,0) has length 5 and is scaled to length 2: (1.2,1.6,0).
        assertTrue(new Vector3(3, 4, 0).clampMax(2).isNear(1.2f, 1.6f, 0, 1e-6f));
        assertTrue(new Vector3(0, 0, 0.5f).clampLength(1, 2).isNear(0, 0, 1, 1e-6f));
        assertTrue(new Vector3().clampLength(1, 2).isZero());
        // The length is 3 and its square is 9, so a limit of 10 passes and 9 does not: the
        // argument is compared strictly with the squared length.
        assertTrue(new Vector3(0, 3, 0).isShorterThan(10));
        assertFalse(new Vector3(0, 3, 0).isShorterThan(9));
        assertTrue(new Vector3(1, 0, 0).cross(Vector3.UNIT_Y).isEqualTo(Vector3.UNIT_Z));
        assertEquals(-1f, new Vector3(0, 1, 0).crossXyz(1, 0, 0).z, 0f);
        // isParallel accepts opposite directions, while isParallelSameDirection rejects them.
        assertTrue(new Vector3(2, 0, 0).isParallel(new Vector3(-3, 0, 0), 0));
        assertFalse(new Vector3(1, 0, 0).isParallelSameDirection(new Vector3(-1, 0, 0), 0));
        assertTrue(new Vector3(1, 0, 0).isOppositeDirection(new Vector3(-1, 0, 0)));
        assertFalse(new Vector3(1, 0, 0).isSameDirection(Vector3.UNIT_Y));
        assertTrue(new Vector3().lerp(new Vector3(10, 0, 0), 0.25f).isEqualTo(new Vector3(2.5f, 0, 0)));
        final float half = (float) Math.sqrt(0.5);
        // Halfway between the x and y axes lies at 45 degrees, (√0.5, √0.5, 0). For nearly
        // parallel inputs the result matches straight-line interpolation to within 1e-6.
        assertTrue(new Vector3(1, 0, 0).slerp(Vector3.UNIT_Y, 0.5f).isNear(half, half, 0, 1e-5f));
        assertTrue(new Vector3(1, 0, 0).slerp(new Vector3(1, 0.001f, 0), 0.5f).isNear(1, 0.0005f, 0, 1e-6f));
        // The 12 floats are a 3x3 matrix followed by the translation (10,20,30).
        assertTrue(new Vector3(1, 2, 3).transform(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1, 10, 20, 30}).isEqualTo(new Vector3(11, 22, 33)));
        assertTrue(new Vector3(1, 0, 0).isUnit());
        assertFalse(new Vector3(1.001f, 0, 0).isUnit());
        assertEquals("1.0,2.0,3.0", new Vector3(1, 2, 3).toString());
        // sqrt(4 + 9 + 36) is 7.
        assertEquals(7f, Vector3.distance(0, 0, 0, 2, 3, 6), 0f);
        // Adding 2·UNIT_X gives (3,1,1); adding UNIT_Y times (4,4,4) component by component adds
        // (0,4,0).
        assertTrue(new Vector3(1, 1, 1).addScaled(Vector3.UNIT_X, 2).addProduct(Vector3.UNIT_Y, new Vector3(4, 4, 4)).isEqualTo(new Vector3(3, 5, 1)));
        // The shared unit constants used as arguments above must not have been changed by those
        // calls.
        assertTrue(Vector3.UNIT_X.isEqualTo(new Vector3(1, 0, 0)));
    }

    @Test
    public void interpolatorAndBuffers() {
        assertEquals(2.0, Interpolator.interpolate(0, 10, 0, 5, 4), 0);
        // The slope is taken unsigned, as its comment says: 0.5 * (4 - 10) + 5.
        assertEquals(2.0, Interpolator.interpolate(10, 0, 5, 0, 4), 0);
        // The buffer comes back rewound to position 0. fillFloatBuffer overwrites it from the
        // start and rewinds again, and it returns false for a null buffer instead of throwing.
        final FloatBuffer buffer = BufferUtil.createFloatBuffer(new float[]{1, 2, 3});
        assertEquals(0, buffer.position());
        assertEquals(3f, buffer.get(2), 0f);
        assertTrue(BufferUtil.fillFloatBuffer(new float[]{7}, buffer));
        assertEquals(7f, buffer.get(0), 0f);
        assertEquals(0, buffer.position());
        assertFalse(BufferUtil.fillFloatBuffer(new float[]{7}, null));
        // Asking for 16 gives a capacity of 64, four times the argument.
        assertEquals(64, BufferUtil.createIntBuffer(16).capacity());
    }
}
