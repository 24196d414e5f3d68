/*
 * A textured quad that draws itself each frame and can take touches. The constructor registers it
 * with the activity's renderer frame listeners and touch listeners, builds a six-vertex quad
 * scaled to the given size, and uploads a blue placeholder texture. Images, solid colors and
 * camera frames replace the texture. Translate, scale and rotate calls build up the model matrix
 * that onFrame passes to the camera. The corner getters push the quad's corners through that
 * matrix, and toScreenPoint maps the results to screen pixels.
 */
package com.selmeza;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class TextureSprite implements TouchListener, FrameListener 
{
	public final int textureUnit = 0;
	BaseFilter shader;
	GlActivity app;
	public float opacity;
	int textureId = 0;
	int[] textureIds = new int[1];
	public boolean touchEnabled = false;
	public float[] vertices ;

	public Mat4 transform = new Mat4();
	ViewTouchListener touchHandler;
	public Vector2 quadSize;
	Bitmap bitmap;
	int width,height;
	public float 
		worldWidth,
		worldHeight;

 	
	
	public TextureSprite(GlActivity app,BaseFilter shader,int width,int height)
	{
		// worldWidth gets the screen height and worldHeight the screen width. The names are kept
		// as they are, and every later use follows this assignment.
		worldWidth = ScreenUtils.getScreenHeight(app);
		worldHeight = ScreenUtils.getScreenWidth(app);
		this.app = app;
		this.shader = shader;
		
		// The renderer and touch list must already exist, which means after setRenderer and after
		// GlActivity.onCreate.
		app.renderer.frameListeners.add(this);
		app.touchListeners.add(this);
		this.width = width;
		this.height = height;
		// Both axes are divided by worldWidth. For a 540x540 sprite on a 1920-pixel screen height,
		// each half-extent is 540 / 1920, about 0.28.
		quadSize = new Vector2(width/worldWidth,height/worldWidth);
		transform.setIdentity();

		bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
		{
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.BLUE);
		}
		
		uploadBitmap(bitmap);
		
		updateQuad(quadSize, new float[]{1,1,1,1});
		
		// GL keeps its own copy after upload, so the bitmap can be recycled straight away.
		bitmap.recycle();
	}
	
	private int loadTextureFromBuffer(IntBuffer buffer,Camera.Size size)
	{	
		// Generates a new name into textureIds[0], so the earlier texture should be released
		// first, as updateFromCamera does.
		GLES20.glGenTextures(1, textureIds, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);                 
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR); 			// set filtering
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);    // Set wrapping mode
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);    
		// The buffer must hold size.width * size.height RGBA pixels, 4 bytes each.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,GLES20.GL_RGBA,size.width,size.height, 0,GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,buffer);
		checkTexture(textureIds[0]);
		
		return textureIds[0];
	}
	
	private void checkTexture(int textureId)
	{
		if(textureId == 0 || textureId == GLES20.GL_FALSE)
			throw new RuntimeException("Error loading texture...");
	}	
	
	public void translate(float x,float y)
	{
		// A new matrix is premultiplied, so each call applies after all earlier transforms. For
		// example, scale then translate moves the already scaled quad.
		Mat4 transform = new Mat4();
 		transform.setIdentity();
 		transform.translate(x, y, 0);
		this.transform.premultiply(transform);
	}
 	
	public void scale(float x,float y,float z)
	{
		Mat4 transform = new Mat4();
 		transform.setIdentity();
 		transform.scale(x,y,z);
		this.transform.premultiply(transform);
	}
	
	public void rotate(float angleInDegree,float x,float y,float z)
	{
		Mat4 transform = new Mat4();
 		transform.setIdentity();
 		transform.rotate(angleInDegree,x,y,z);
		this.transform.premultiply(transform);
	}
	
	private void uploadBuffers(float[] vertices, float[] colors, float[] texCoord, float[] normals) 
	{
		vertexBuffer = BufferUtil.createFloatBuffer(vertices);

		if (colors != null)
			colorBuffer = BufferUtil.createFloatBuffer(colors);

		if (texCoord != null)
			texCoordBuffer = BufferUtil.createFloatBuffer(texCoord);

		if (normals != null)
			normalBuffer = BufferUtil.createFloatBuffer(normals);
		
		this.vertices = vertices;
	}
	
	public void loadFromResource(int id)
	{
		releaseTextures();
		bitmap = BitmapFactory.decodeResource(app.getResources(), id);
		uploadBitmap(bitmap);
		bitmap.recycle();

	}
	
	public void setBitmap(Bitmap b)
	{
		releaseTextures();
		uploadBitmap(b);
		b.recycle();
	}
	
	public void setTouchHandler(ViewTouchListener listener) {
		touchHandler = listener;
	}
	
	private void updateQuad(Vector2 size,float[] color) 
	{
		// Two triangles share v1 and v3. Floats 0 to 2 are the bottom-left corner, 3 to 5
		// bottom-right, 6 to 8 top-right and 12 to 14 top-left; the corner getters read these
		// offsets.
		float[] vertices = new float[] 
		{              
				-size.x, -size.y, 0,///v1     
				size.x,-size.y, 0,///v2       
				size.x, size.y, 0,///v3       				   
				-size.x, -size.y, 0,///v1      
				-size.x,size.y, 0,///4      
				size.x, size.y, 0,///v3 
		};

		// 6 vertices times 4 RGBA components.
		int length = 24;
		float[] colors = new float[length];

		for (int i = 0; i < colors.length; i += 4) 
		{
			colors[i] = color[0];
			colors[i + 1] = color[1];
			colors[i + 2] = color[2];
			colors[i + 3] = color[3];
		}

		float[] normals = null;
		// Bottom vertices use t = 1 and top vertices t = 0, which matches a bitmap uploaded with
		// its first row at t = 0, so the image appears upright.
		float[] texCoord = new float[] 
		{
			0, 1, 1, 1, 1, 0, 		   
			0, 1, 0, 0, 1, 0, 		   
		};

		uploadBuffers(vertices, colors, texCoord, normals);
	}
	
	public void setShader(BaseFilter shader)
	{
		this.shader = shader;
	}
	
	public void fillColor(int color)
	{
		// The new solid-color texture uses the sprite's own width and height.
		releaseTextures();
		bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
		{
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(color);
		}
		
		uploadBitmap(bitmap);
		bitmap.recycle();
	}

	@Override
	public void onFrame(GlCamera camera)  
	{
		// Zero means no bitmap texture has been uploaded yet, so nothing is drawn.
		if(textureId == 0)
		{
			return;
		}
		
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
 		
		// Leaves the combined matrix in camera.mvp, which is sent as the uniform below.
		camera.updateMatrices(transform);

		GLES20.glUseProgram(shader.programId);


		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);

		// Points the sampler at texture unit 0, where the texture was just bound.
		GLES20.glUniform1i(shader.textureLoc, textureUnit);
		GLES20.glVertexAttribPointer(shader.positionLoc, 3, GLES20.GL_FLOAT, false,0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(shader.positionLoc);

		GLES20.glVertexAttribPointer(shader.colorLoc, 4,GLES20.GL_FLOAT, false, 0, colorBuffer);
		GLES20.glEnableVertexAttribArray(shader.colorLoc);
		GLES20.glVertexAttribPointer(shader.texCoordLoc, 2,	GLES20.GL_FLOAT, false, 0, texCoordBuffer);
		GLES20.glEnableVertexAttribArray(shader.texCoordLoc);

		// After updateMatrices, camera.mvp holds projection*view*transform.
		GLES20.glUniformMatrix4fv(shader.mvpLoc, 1, false, camera.mvp.getElements(), 0);

		shader.onRelease();
		// Draws the six vertices of the two triangles built in updateQuad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
		GLES20.glDisable(GLES20.GL_BLEND);
		GLES20.glUseProgram(0);
	}
	
	public void updateFromCamera(IntBuffer buffer,Camera.Size size)
	{
		releaseTextures();
		loadTextureFromBuffer(buffer, size);

	}

	public int uploadBitmap(Bitmap bitmap) 
	{
		GLES20.glGenTextures(1, textureIds, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);                    // Set filtering
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR); 			// set filtering
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);    // Set wrapping mode
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		// The format and size come from the bitmap, so any size works here, unlike the fixed width
		// and height used by fillColor.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);             // Load the bitmap into the bound texture.
		checkTexture(textureIds[0]);
		textureId = textureIds[0];
		return textureId;
	}

	@Override
	public final boolean onTouch(MotionEvent e) 
	{
		// touchHandler must be set when touch is enabled. Returning true stops GlTouchActivity
		// from offering the event to listeners added earlier.
		return (touchEnabled) ? touchHandler.onTouch(this, e) : false;
	}

	public float[] getBottomLeft() 
	{
		float[] tf = transform.getElements();
		float[] result = new float[4];
		float[] baseVec = new float[]{vertices[0],vertices[1],vertices[2],1};

		for (int i = 0; i < 4; i++) {
			// Multiplies the column-major matrix by (x, y, z, 1): row i sums tf[i + 4c] times
			// component c. The result is in world space and is not projected.
			result[i] = baseVec[0] * tf[i] + baseVec[1] * tf[i + 4] + baseVec[2] * tf[i + 8] + baseVec[3] * tf[i + 12];
		}

		return result;
	}
	
	public float[] toScreenPoint(float[] point)
	{
		// With a screen height of 1920 and width of 1080, glHeight is 1080 / 1920 = 0.5625.
		float glHeight = worldHeight/worldWidth;
 		// x is passed with the source range ±glHeight and the target 0 to worldHeight. y uses ±1
 		// and 0 to worldWidth, and is then subtracted from worldWidth because screen y grows
 		// downward.
 		float x = (float)Interpolator.interpolate(-glHeight, glHeight,0, worldHeight,point[0]);
		float y = (float)Interpolator.interpolate(-1,1,0,worldWidth,point[1]);
		
		return new float[] {
			x,
			worldWidth - y
		};
	}
	
	public float[] getTopRight() 
	{
		float[] tf = transform.getElements();
		float[] result = new float[4];
		float[] baseVec = new float[] 
		{
				vertices[6],
				vertices[7],
				vertices[8],
				1
		};

		for (int i = 0; i < 4; i++) {
			result[i] = baseVec[0] * tf[i] + baseVec[1] * tf[i + 4] + baseVec[2] * tf[i + 8] + baseVec[3] * tf[i + 12];
		}

		return result;
	}

	public float[] getBottomRight() 
	{
		float[] tf = transform.getElements();
		float[] result = new float[4];
		float[] baseVec = new float[] 
		{
				vertices[3],
				vertices[4],
				vertices[5],
				1
		};

		for (int i = 0; i < 4; i++) {
			result[i] = baseVec[0] * tf[i] + baseVec[1] * tf[i + 4] + baseVec[2] * tf[i + 8] + baseVec[3] * tf[i + 12];
		}

		return result;
	}

	public float[] getTopLeft() 
	{
		float[] tf = transform.getElements();
		float[] result = new float[4];
		float[] baseVec = new float[] 
		{
				vertices[12],
				vertices[13],
				vertices[14],
				1
		};

		for (int i = 0; i < 4; i++) {
			result[i] = baseVec[0] * tf[i] + baseVec[1] * tf[i + 4] + baseVec[2] * tf[i + 8] + baseVec[3] * tf[i + 12];
		}

		return result;
	}

	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}
	
	public void releaseTextures()
	{
		// Deletes only the name in textureIds[0]. textureId keeps its old value.
		GLES20.glDeleteTextures(textureIds.length, textureIds, 0);

	}

	public float[] computeScreenCorners() 
	{

		float[] bottomLeft = toScreenPoint(getBottomLeft());
		float[] topLeft = toScreenPoint(getTopLeft());
		float[] bottomRight = toScreenPoint(getBottomRight());
		float[] topRight = toScreenPoint(getTopRight());

		// Eight floats as x, y pairs in the order top-left, bottom-left, bottom-right, top-right.
		float[] corners = new float[]{
				topLeft[0],topLeft[1],
				bottomLeft[0],bottomLeft[1],
				bottomRight[0],bottomRight[1],
				topRight[0],topRight[1]
		};

		return corners;
	}

	/**
	 * Filled by uploadBuffers from updateQuad. onFrame reads vertexBuffer, colorBuffer and
	 * texCoordBuffer. normalBuffer stays null because the quad passes no normals.
	 */
	public FloatBuffer vertexBuffer;
	public FloatBuffer texCoordBuffer;
	public FloatBuffer colorBuffer;
	public FloatBuffer normalBuffer;
}
