package com.selmeza;

/**
 * A mutable 2D vector. Most methods change this in place and return it.
 */
public class Vector2{

	public float x, y;

	public Vector2(){
	}

	public Vector2(float x, float y){
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y){
		this.x = x;
		this.y = y;
		return this;
	}

        /**
	 * Multiplies the components by those of another vector
	 * 
	 * @param vector
	 */
	public Vector2 multiplyVector(Vector2 vector){
		this.x *= vector.x;
		this.y *= vector.y;
		return this;
	}

	public Vector2(Vector2 vector){
		this.setFrom(vector);
	}

	public Vector2 setFrom(Vector2 vector){
		this.x = vector.x;
		this.y = vector.y;
		return this;
	}

	/**
	 * multiples vector by a scalar
	 * 
	 * @param scalar
	 */
	public Vector2 scale(float scalar){
		this.x *= scalar;
		this.y *= scalar;
		return this;
	}

	/**
	 * Возвращает расстояние между векторами
	 * 
	 * @param x
	 * @param y
	 */
	public float distanceTo(float x, float y){
		float dx = x - this.x;
		float dy = y - this.y;

		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * @return Squared distance of this vector to given point
	 */
	public float distanceSquaredTo(float x, float y){
		float dx = x - this.x;
		float dy = y - this.y;
		return dx * dx + dy * dy;
	}

	/**
	 * Limits the length of this vector.<br>
	 * If the length of this vector is greater than the given value, it is re-scaled.
	 * 
	 * @return This vector
	 */
	public Vector2 clampLength(float max){
		float lenSq = lengthSquared();

		// Squared lengths are compared to skip a square root. For example, (6,8) with max 5
		// becomes (3,4).
		if (lenSq > max * max){
			normalize();
			scale(max);
		}

		return this;
	}

	/**
	 * Clamps the length of this vector between given minimum and maximum
	 * 
	 * @return This vector
	 */
	public Vector2 clampLength(float min, float max){
		Vector2 vector = this;
		float lenSq = lengthSquared();

		// A zero vector is skipped because it has no direction to rescale.
		if (lenSq != 0){
			if (lenSq > max * max) vector = normalize().scale(max);
			else if (lenSq < min * min) vector = normalize().scale(min);
		}

		return vector;
	}
	/**
	 * Copies the vector
	 * 
	 * @return New Vector2d
	 */
	public Vector2 copy(){
		return new Vector2(this);
	}

        /**
	 * @return Square distance of this vector to given location
	 */
	public float distanceSquaredToVector(Vector2 loc){
		float dx = loc.x - x;
		float dy = loc.y - y;
		return dx * dx + dy * dy;
	}

	/**
	 * @return Distance of this vector to given location
	 */
	public float distanceTo(Vector2 loc){
		float dx = loc.x - x;
		float dy = loc.y - y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

        /**
	 * @return Returns square of the length of a vector
	 */
	public float lengthSquared(){
		return x * x + y * y;
	}

	/**
	 * @return Length of this vector
	 */
	public float length(){
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Subtracts given set of data from this vector
	 * 
	 * @return This vector
	 */
	public Vector2 subtract(float ox, float oy){
		x -= ox;
		y -= oy;
		return this;
	}

	/**
	 * Subtracts given vector from this vector
	 * 
	 * @return This vector
	 */
	public Vector2 subtract(Vector2 vector){
		return this.subtract(vector.x, vector.y);
	}
        

        /**
	 * divide vector by a scalar
	 * 
	 * @param scalar
	 */
	public Vector2 divideScalar(float scalar){
		// A scalar of 0 gives 1/0 = Infinity, so nonzero components become ±Infinity and zero
		// components become NaN.
		return this.scale(1 / scalar);
	}

	/**
	 * adds passed vector to this vector and stores result in this vector
	 * 
	 * @return This vector
	 */
	public Vector2 add(float ox, float oy){
		x += ox;
		y += oy;
		return this;
	}

	/**
	 * adds passed vector to this vector and stores result in this vector
	 * 
	 * @return This vector
	 */
	public Vector2 addVector(Vector2 vector){
		return this.add(vector.x, vector.y);
	}


	/**
	 * Returns dot product of this vector with given set of data
	 */
	public float dot(Vector2 o){
		return x * o.x + y * o.y;
	}

	/**
	 * Normalizes this vector
	 * 
	 * @return This vector
	 */
	public Vector2 normalize(){
		float len = length();
		// A zero-length vector is left unchanged instead of dividing by zero.
		if (len != 0){
			this.x /= len;
			this.y /= len;
		}
		return this;
	}

	/**
	 * Multiplies this vector by given vector
	 * 
	 * @return This vector
	 */
	public Vector2 multiply(float ox, float oy){
		x *= ox;
		y *= oy;
		return this;
	}

        /**
         * Divides this vector by given set of data
         * @return This vector
         */
        public Vector2 divide(float ox, float oy){
            // Each component is divided by its own divisor. A zero divisor yields Infinity or NaN
            // for that component.
            return multiply(1/ox, 1/oy);
        }
        /** Divides a vector by another vector
         * @param vector
         */
        public Vector2 divideVector(Vector2 vector){
            return this.divide(vector.x, vector.y);
        }

        /** Multiply cross product of the two vectors
         * <br>2-D cross product is in fact a pseudoscalar, but can be simulated b returning z value
         */
	public float cross(Vector2 o){
		// This is the z of the 3D cross product with z = 0. It is positive when o lies
		// counter-clockwise from this; for example, (1,0)×(0,1) = 1.
		return x * o.y - y * o.x;
	}

	public float cross(float ox, float oy){
		return x * oy - y * ox;
	}

	@Override
	public String toString(){
		return "[" + x + ":" + y + "]";
	}

	/**
	 * Linearly interpolates this vector towards the given one
	 * 
	 * @return This vector
	 */
	public Vector2 lerp(Vector2 vector, float coefficient){
		// Both components are computed from the old x and y, so vector may be this itself.
		float a = 1 - coefficient;
		Vector2 v = this;
		v.x = x * a + vector.x * coefficient;
		v.y = a * y + vector.y * coefficient;
		return v;
	}

	/**
	 * This is a per-axis box test, not a Euclidean distance. A difference exactly equal to epsilon
	 * still counts as near.
	 */
	public boolean near(float ox, float oy, float epsilon){
		if (Math.abs(ox - x) > epsilon) return false;
		if (Math.abs(oy - y) > epsilon) return false;
		return true;
	}
}
