package com.selmeza;

import java.io.Serializable;

/**
 * 3D vector.
 */
public class Vector3 implements Serializable{

	/**
	 * Keep this value fixed so that data serialized earlier still deserializes into this class.
	 */
	private static final long serialVersionUID = -2562484536767189774L;

	/**
	 * These shared constants have public mutable fields, and the mutators below work in place.
	 * Call copy() before changing one, or every user of the constant sees the change.
	 */
	public static final Vector3 UNIT_X = new Vector3(1, 0, 0);
	public static final Vector3 UNIT_Y = new Vector3(0, 1, 0);
	public static final Vector3 UNIT_Z = new Vector3(0, 0, 1);
	public static final Vector3 ZERO = new Vector3(0, 0, 0);

	private static final Mat4 tempMatrix = new Mat4();

	/**
	 * Most instance methods overwrite these fields and return this for chaining. Use copy() to
	 * keep the original.
	 */
	public float x, y, z;

	public Vector3(){
	}

	public Vector3(float x, float y, float z){
		this.set(x, y, z);
	}

        public Vector3 set(float x, float y, float z){
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3(Vector3 vector){
		this.setFrom(vector);
	}

	// Static Methods
	/**
	 * Returns the distance between the first and second vectors
	 */
	public static float distance(float x1, float y1, float z1, float x2, float y2, float z2){
		float dx = x2 - x1;
		float dy = y2 - y1;
		float dz = z2 - z1;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/**
	 * Returns the distance between the first and second vectors squared (useful for comparison to increase performance)
	 */
	public static float distanceSquared(float x1, float y1, float z1, float x2, float y2, float z2){
		float dx = x2 - x1;
		float dy = y2 - y1;
		float dz = z2 - z1;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Returns dot product between the first and second vectors
	 */
	public static float dot(float x1, float y1, float z1, float x2, float y2, float z2){
		return (x1 * x2 + y1 * y2 + z1 * z2);
	}

	/**
	 * Returns the length of the x y and z vector
	 */
	public static float length(float x, float y, float z){
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * Returns the length squared of the x y and z vector (useful for comparison to increase performance)
	 */
	public static float lengthSquared(float x, float y, float z){
		return (x * x + y * y + z * z);
	}

	public Vector3(Vector2 vector2, float z){
		this.set(vector2.x, vector2.y, z);
	}

	public Vector3 setFromVector2(Vector2 vector2, float z){
		return this.set(vector2.x, vector2.y, z);
	}

	/**
	 * The array must hold at least three values. Extra values are ignored, and a shorter array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Vector3(float xyz[]){
		this.set(xyz[0], xyz[1], xyz[2]);
	}

	/**
	 * transforms this vector by a 4x4 matrix, including the perspective division
	 */
	public Vector3 applyMatrix(Mat4 matrix){
		// Elements are read column-major: translation is in e[12..14] and the w row is e[3], e[7],
		// e[11], e[15]. For example, the identity gives w = 1 and leaves the vector unchanged. A
		// zero w denominator yields Infinity or NaN components.
		float[] e = matrix.copyElements();
		float w = 1 / (x * e[3] + y * e[7] + z * e[11] + e[15]);
		return this.set((x * e[0] + y * e[4] + z * e[8] + e[12]) * w, (x * e[1] + y * e[5] + z * e[9] + e[13]) * w, (e[14] + (x * e[2] + y * e[6] + z * e[10])) * w);
	}

	/**
	 * sets the vector to be a copy of another vector
	 */
	public Vector3 setFrom(Vector3 vector){
		return this.set(vector.x, vector.y, vector.z);
	}

	/**
	 * sets the vector from array of numbers
	 */
	public Vector3 setFromArray(float xyz[]){
		return this.set(xyz[0], xyz[1], xyz[2]);
	}

	/**
	 * Returns true if every value in this vector is near corresponding value in the specified vectors.
	 * 
	 * @param epsilon Tolerance
	 */
	public boolean isNear(float x, float y, float z, float epsilon){
		if (Math.abs(x - this.x) > epsilon) return false;
		if (Math.abs(y - this.y) > epsilon) return false;
		if (Math.abs(z - this.z) > epsilon) return false;
		return true;
	}

	/**
	 * @return The length of the vector
	 */
	public float length(){
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * @return The squared length of the vector
	 */
	public float lengthSquared(){
		return x * x + y * y + z * z;
	}

	/**
	 * adds two vectors
	 */
	public Vector3 addVector(Vector3 vector){
		return this.add(vector.x, vector.y, vector.z);
	}

	/**
	 * Returns true if this vector is parallel to other vector
	 * 
	 * @param epsilonSquared Tolerance in length squared
	 */
	public boolean isParallel(Vector3 vector, float epsilonSquared){
		// The cross product is not normalized, so the tolerance scales with both lengths. (1,0,0)
		// against (0,1,0) gives 1. A zero vector always counts as parallel.
		float crossLengthSquared = Vector3.lengthSquared(y * vector.z - z * vector.y, z * vector.x - x * vector.z, x * vector.y - y * vector.x);
		return crossLengthSquared <= epsilonSquared;
	}

	/**
	 * @return True if the squared length of this vector is less than the given value
	 */
	public boolean isShorterThan(float length){
		// The argument is compared with the squared length, so pass limit². A vector of length 3
		// (squared 9) is shorter than 10.
		float magn2 = lengthSquared();
		return magn2 < length;
	}

	/**
	 * subtracts given value from every component
	 */
	public Vector3 subtractScalar(float value){
		return set(x - value, y - value, z - value);

	}

	/**
	 * Sets vector to 0, 0, 0
	 * 
	 * @return This vector
	 */
	public Vector3 setZero(){
		x = 0;
		y = 0;
		z = 0;

		return this;
	}

	/**
	 * adds passed values to x, y and z
	 */
	public Vector3 add(float x, float y, float z){
		return this.set(this.x + x, this.y + y, this.z + z);
	}

        /**
	 * Adds given value to every component
	 * 
	 * @return This vector
	 */
	public Vector3 plus(float value){
		return set(x + value, y + value, z + value);
	}
        
        /**
	 * Creates a deep copy of the vector.
	 */
	public Vector3 copy(){
		return new Vector3(this);
	}

	/**
	 * @return True if all components are exactly the same as in the given vector
	 */
	public boolean isEqualTo(Vector3 vector){
            // This is an exact float comparison. NaN components never match, and 0 equals -0.
            return (x == vector.x && y == vector.y && z == vector.z);
	}
	/**
	 * Limits the vector length to the given maximum value
	 * 
	 * @return This vector
	 */
	public Vector3 clampMax(float max){
		float lengthSquared = lengthSquared();
		// Squared lengths are compared to avoid a square root. For example, (3,4,0) with max 2
		// becomes (1.2,1.6,0).
		if (lengthSquared <= max * max) return this;
		normalize().multiplyScalar(max);
		return this;
	}
    /**
	 * @return True if all pieces of vector data are zero
	 */
	public boolean isZero(){
		return x == 0 && y == 0 && z == 0;
	}

	/**
	 * multiplies each component by the corresponding component of another vector
	 * 
	 * @param vector
	 */
	public Vector3 multiplyVector(Vector3 vector){
		return this.set(x * vector.x, y * vector.y, z * vector.z);
	}

	/**
	 * multiplies each component by the corresponding given value
	 * 
	 * @return This vector
	 */
	public Vector3 multiply(float xVec, float yVec, float zVec){
		return this.set(x * xVec, y * yVec, z * zVec);
	}

	/**
	 * Returns true if x y and z are equivalent to the vector passed in with a tolerance
	 * 
	 * @param a
	 * @param lim
	 */
	public boolean isNearVector(Vector3 a, float lim){
		if (a == null) return false;
		if (Math.abs(a.x - x) > lim) return false;
		if (Math.abs(a.y - y) > lim) return false;
		if (Math.abs(a.z - z) > lim) return false;

		return true;
	}
	/**
	 * @param epsilon Tells, how much precision we need - higher the wider tolerance is accepted
	 * @return True, if the squared vector length equals (within the tolerance) to 1
	 */
	public boolean isUnitWithin(float epsilon){
		float len2 = lengthSquared();
		// The test runs on the squared length, so the tolerance on the length itself is about half
		// of epsilon.
		return Math.abs(len2 - 1f) < epsilon;
	}

	/**
	 * @return True, if the vector has unit length
	 */
	public boolean isUnit(){
		// 1e-9 is below float spacing near 1 (about 6e-8), so in practice this requires a squared
		// length of exactly 1.0f.
		return isUnitWithin(1e-09f);
	}

	/**
	 * @return distance between this and given vector
	 */
	public float distanceTo(Vector3 vector){
		float ddx = vector.x - x;
		float ddy = vector.y - y;
		float ddz = vector.z - z;
		return (float) Math.sqrt(ddx * ddx + ddy * ddy + ddz * ddz);
	}

	/**
	 * @return Squared distance to given vector
	 */
	public float distanceSquaredTo(Vector3 vector){
		float ddx = vector.x - x;
		float ddy = vector.y - y;
		float ddz = vector.z - z;
		return ddx * ddx + ddy * ddy + ddz * ddz;

	}

	/**
	 * @return Distance between this and given vector
	 */
	public float distanceToXyz(float ox, float oy, float oz){
		float ddx = ox - x;
		float ddy = oy - y;
		float ddz = oz - z;
		return (float) Math.sqrt(ddx * ddx + ddy * ddy + ddz * ddz);
	}

	/**
	 * @return Squared distance between this and given vector
	 */
	public float distanceSquaredToXyz(float ox, float oy, float oz){
		float ddx = ox - x;
		float ddy = oy - y;
		float ddz = oz - z;
		return ddx * ddx + ddy * ddy + ddz * ddz;
	}

	/**
	 * Multiplies this vector by given scalar
	 * 
	 * @return This vector
	 */
	public Vector3 multiplyScalar(float scalar){
		return set(scalar * x, scalar * y, scalar * z);

	}
	/**
	 * @return Dot product of this and given vector
	 */
	public float dot(Vector3 vector){
		return x * vector.x + y * vector.y + z * vector.z;
	}

	/**
	 * @return Dot product of this and vector given by coordinates
	 */
	public float dotXyz(float xVec, float yVec, float zVec){
		return x * xVec + y * yVec + z * zVec;
	}

	/**
	 * @return Vector subtraction result of this and *a* vector
	 */
	public Vector3 subtractVector(Vector3 vector){
		return this.subtract(vector.x, vector.y, vector.z);

	}

	/**
	 * Subtracts given set of data from this vector
	 * 
	 * @return This vector
	 */
	public Vector3 subtract(float xVec, float yVec, float zVec){
		return set(x - xVec, y - yVec, z - zVec);

	}

	/**
	 * Normalizes this vector
	 * 
	 * @return This vector
	 */
	public Vector3 normalize(){
		float len2 = lengthSquared();
		// A zero vector is left as is to avoid dividing by zero. An exact unit vector skips the
		// square root.
		if (len2 == 0 || len2 == 1) return this;
		return multiplyScalar(1.f / (float) Math.sqrt(len2));
	}

	public Vector3 cross(Vector3 vector){
		// All three components are computed from the old values before set(), so the in-place
		// update is consistent.
		return set(y * vector.z - z * vector.y, z * vector.x - x * vector.z, x * vector.y - y * vector.x);
	}

	/**
	 * Cross product with vector described by coordinates
	 * 
	 * @return This vector
	 */
	public Vector3 crossXyz(float ox, float oy, float oz){
		return set(y * oz - z * oy, z * ox - x * oz, x * oy - y * ox);
	}

	/**
	 * Will return true if vectors are pointing into the same direction (they have dot product greater than zero)
	 */
	public boolean isSameDirection(Vector3 other){
		// A dot product of 0, from a perpendicular or zero vector, is neither same nor opposite
		// direction.
		return dot(other) > 0;
	}

	/**
	 * Will return true if vectors are pointing into the opposing directions (they have dot product less than zero)
	 */
	public boolean isOppositeDirection(Vector3 other){
		return dot(other) < 0;
	}

	/**
	 * @return True is vector is parallel with the other vector and is pointing into the same direction
	 * 
	 * @see #isParallel(Vector3, float)
	 */
	public boolean isParallelSameDirection(Vector3 vector, float epsilonSquared){
		if (!isParallel(vector, epsilonSquared)) return false;
		return isSameDirection(vector);
	}

    /**
	 * Linearly interpolates between this vector and the given one:
	 * this = this * (1 - coefficient) + end * coefficient
	 * 
	 * @return This vector
	 */
	public Vector3 lerp(Vector3 end, float coefficient){
		// Modifies this. A coefficient of 0 keeps this and 1 gives end; values outside 0..1
		// extrapolate. For example, (0,0,0) to (10,0,0) at 0.25 gives (2.5,0,0).
		Vector3 v = multiplyScalar(1 - coefficient);
		v.add(end.x * coefficient, end.y * coefficient, end.z * coefficient);
		return this;
	}

    /** Spherically interpolates between this and the given vector by given factor;
     * nearly parallel or opposite vectors are interpolated linearly
     * @param factor*/
    public Vector3 slerp(Vector3 vector, float factor){
        Vector3 res;
        float perpScale, perpX, perpY, perpZ,cos, theta;
        float sine;
        cos = this.dot(vector);
        // The raw dot is used as a cosine, so both vectors are treated as unit length. Near ±1,
        // acos is ill-conditioned and the perpendicular part vanishes, so the linear path is
        // taken.
        if((cos > +0.9995) || (cos < -0.9995)){
            res = lerp(vector, factor);
        }
        else{
            theta = factor * (float)Math.acos(cos);
            sine = (float)Math.sin(theta);
            // This is the part of vector perpendicular to this (vector − this·cos). It is valid
            // when this is unit length.
            perpX = vector.x - x*cos;
            perpY = vector.y - y*cos;
            perpZ = vector.z - z*cos;
            //length squared
            perpScale = perpX*perpX+
                    perpY*perpY+
                    perpZ*perpZ;
            //length unsquared(normalize res)
            perpScale = ((perpScale < 0.0001f) ? 
                                        1f : (1f/(float) Math.sqrt(perpScale)))*sine;
            
            // This becomes this·cos(theta) + perpendicular·sin(theta), renormalized. The result is
            // written into this.
            cos = (float)Math.cos(theta);
            res = multiplyScalar(cos).add(perpScale*perpX, perpScale*perpY, perpScale*perpZ).normalize();
        }
        return res;
    }
         /**
	 * Clamps the vector length between given minimum and maximum
	 * 
	 * @return This vector
	 */
	public Vector3 clampLength(float min, float max){
		Vector3 vector = this;
		float len2 = lengthSquared();
		// A zero vector has no direction to scale along, so it is returned unchanged. For example,
		// (0,0,0.5) with min 1 becomes (0,0,1).
		if (len2 == 0) return this;
		if (len2 > max * max) vector = normalize().multiplyScalar(max);
		else if (len2 < min * min) vector = normalize().multiplyScalar(min);
		return vector;
	}

	/**
	 * adds the given vector multiplied by a scalar to this one
	 */
	public Vector3 addScaled(Vector3 vec, float scalar){
		this.x += vec.x * scalar;
		this.y += vec.y * scalar;
		this.z += vec.z * scalar;
		return this;
	}

	/**
	 * adds the component-wise product of the two passed vectors to this one
	 */
	public Vector3 addProduct(Vector3 vec, Vector3 scalarVec){
		this.x += vec.x * scalarVec.x;
		this.y += vec.y * scalarVec.y;
		this.z += vec.z * scalarVec.z;
		return this;		
	}
	/**
        * 
	 * transforms the vector by a 3x3 matrix followed by a translation (12 values)
	 * 
	 * @param matrix
	 */
	public Vector3 transform(float[] matrix){
		// The 12-value layout is a column-major 3×3 in [0..8] plus translation in [9..11]. An
		// identity matrix with translation (tx,ty,tz) just adds the translation.
		return this.set(x * matrix[0] + y * matrix[3] + z * matrix[6] + matrix[9], x * matrix[1] + y * matrix[4] + z * matrix[7] + matrix[10], x * matrix[2] + y * matrix[5] + z * matrix[8] + matrix[11]);
	}

	@Override
	public String toString(){
		// The output is comma-separated components with no spaces or brackets.
		return x + "," + y + "," + z;
	}
}
