import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PGraphics;
import processing.core.PImage;

import traer.physics.Particle;
import traer.physics.ParticleSystem;

public class MagneticMaterials extends PApplet
{
  ParticleSystem physics;
  Particle[][] particles,lattice;
  float[][] ferroAngle;
  int gridSize=6;
  float
  SPRING_STRENGTH  = 0.005f,
  SPRING_DAMPING   = 0.01f,
  gridStepX=22,gridStepY=22;

  /**
   * 0 is the menu with three material panels, and 1 is the detail view of MagMat.
   */
  int step=0;
  boolean toggleText=false,toggleDomain=false;
  PGraphics pg,Wall,graphSmall;
  PFont fontBody,fontTitle;
  Button back,MagMat1,MagMat2,MagMat3;
  boolean toggleGraph=true;
  String[] formula1={"B*","=","μ_0","H*","+","μ_0","M*"};
  float xcursor,ycursor,t;

  String[] explica1={"Indução\nMagnética","","Permeabilidade\nMagnética do vácuo",
  "Campo Magnético\nExterno","","Permeabilidade\nMagnética do vácuo","Magnetização"};
  int showWall=0;
  int MagMat=2;
  float T=300;
  Scrollbar Temp,Vert;
  /**
   * These hold the field direction in radians and its strength (0..19.6), set by vector() and read
   * by atom().
   */
  float angle=0,mod=0;
  PImage mask;
  PFont fontButton;
  textBox showText;
  Credito credito;
  int lang=0;
  
  public void setup(){
    size(600,650,JAVA2D);
    hint(ENABLE_NATIVE_FONTS);
    frameRate(16);
    setText();
    back=new Button(515,525,70,30,polyScreen[0][lang],true);
    MagMat1=new Button(210,124,320,132,"",false);
    MagMat2=new Button(210,272,320,132,"",false);
    MagMat3=new Button(210,421,320,132,"",false);

    Temp=new Scrollbar (480,360,140,10,3,10,10);
    // 415 = 480 - 140/2 + 10/2, the leftmost slider centre. getPos() is 0 there, so T is 120 K
    // from the second frame on. The first frame still uses the constructor's spos of 460, giving
    // about 535 K.
    Temp.newspos=415;

    fontButton=loadFont("ArialNarrow-Bold-24.vlw");
    fontTitle=loadFont("ArialUnicodeMS-72.vlw");
    fontBody=loadFont("ArialUnicodeMS-24.vlw");
    showText=new textBox (225,420,310,200,"",fontBody,14,10,140);

    physics=new ParticleSystem (0.1f, 0.01f);
    particles=new Particle[gridSize][gridSize];
    lattice=new Particle[gridSize][gridSize];
    ferroAngle=new float[gridSize][gridSize];

    for(int i=0;i<gridSize;i++){
      for(int j=0;j<gridSize;j++){
        // Particles start 22 px apart from (20,20), so the grid spans 20..130 and the 20 px atoms
        // fit inside the 150 px pg buffer.
        particles[i][j]=physics.makeParticle(0.2f,(j)*gridStepX+20,i*gridStepY+20,0);
        lattice[i][j]=physics.makeParticle(0.2f,j*gridStepX+20,i*gridStepY+20,0);
        ferroAngle[i][j] = cos(i*j)*random(-3, 3);
        if(j>0){
          // Horizontal neighbours are held at their 22 px spacing.
          physics.makeSpring(particles[i][j-1],particles[i][j],SPRING_STRENGTH,SPRING_DAMPING,gridStepX);
        }
        // Each particle is tied to its own fixed anchor with rest length 0, so it vibrates around
        // its home position instead of drifting.
        physics.makeSpring(lattice[i][j],particles[i][j],SPRING_STRENGTH,SPRING_DAMPING,0);
        lattice[i][j].makeFixed();
      }
    }
    for(int j=0;j<gridSize;j++){
      for(int i=1;i<gridSize;i++){
        // Vertical neighbours are joined in a second pass, also at 22 px rest length.
        physics.makeSpring(particles[i-1][j],particles[i][j],SPRING_STRENGTH,SPRING_DAMPING,gridStepY);
      }
    }
    // With gravity zeroed, only the springs and the random kicks move the particles.
    physics.setGravity(0);
    randomSeed(3);
    mask=loadImage("mask.png");
    pg=createGraphics(150,150,JAVA2D);
    Wall=createGraphics(200,200,JAVA2D);
    graphSmall=createGraphics(100,100,JAVA2D);
    smooth();
    credito=new Credito();
  }
  public void draw(){
    background(255);
    fill(0);
    textFont(fontTitle);
    textAlign(CENTER);
    textSize(32);
    fill(31, 142, 0);
    text(polyScreen[1][lang],width/2,40);
    fill(0);
    textSize(13);
    textLeading(13);
    text(polyExplain[7][lang],width/2,510);
    textAlign(LEFT);
    textFont(fontButton,16);
    text(polyScreen[2][lang],50,70);
    text(polyScreen[3][lang],50,217);
    text(polyScreen[4][lang],50,365);

    textFont(fontBody,12);
    textLeading(12);
    text(polyExplain[0][lang],140,150,180,150);
    text(polyExplain[1][lang],140,295,180,150);
    text(polyExplain[2][lang],140,440,180,150);
    textFont(fontButton,14);
    textLeading(14);
    textAlign(LEFT);

    //define sensibilidade da temperatura ao arrastar a barra
    T=1200*(Temp.getPos()+0.1f);//a temperatura pode ser de 120 a 1320 K
    if(step==0){
      imageMode(CORNER);
      physics.tick();
      // The time seed makes the thermal kicks differ from frame to frame. It must be replaced
      // before the atoms are drawn (see the reseed below).
      randomSeed(millis());
      for(int i=0;i<gridSize;i++){
        for(int j=0;j<gridSize;j++){
          // Every particle, row 0 included, gets a random velocity change of up to
          // ±0.0002*(T+200)/15 per axis. That is about ±0.0067 at 300 K and ±0.020 at 1320
          // K.
          particles[j][i].velocity().add(random(-0.0002f*(T+200)/15,0.0002f*(T+200)/15),random(-0.0002f*(T+200)/15,0.0002f*(T+200)/15),0);
        }
      }
      // Reseeding with 3 makes the random() calls inside atom() repeat the same sequence every
      // frame. The per-atom jitter therefore depends only on field, temperature and particle
      // velocity, not on frame-to-frame noise. Adding or reordering random calls changes every
      // atom's offset.
      randomSeed(3);

      pg.background(255);
      for(int i=0;i<gridSize;i++){
        for(int j=0;j<gridSize;j++){
          // All three panels share pg. Each pass clears it, draws a 6x6 grid and copies it to the
          // screen before the next clear, so this clear, draw, image order must be kept.
          atom (particles[i][j].position().x(),particles[i][j].position().y(),20,angle,T,0,i,j,pg);
        }
      }
      image(pg,width /3+30,50,150,150);

      pg.background(255);
      for(int i=0;i<gridSize;i++){
        for(int j=0;j<gridSize;j++){
          atom (particles[i][j].position().x(),particles[i][j].position().y(),20,angle,T,1,i,j,pg);
        }
      }
      image(pg,width /3+30,197,150,150);

      pg.background(255);
      for(int i=0;i<gridSize;i++){
        for(int j=0;j<gridSize;j++){
          atom (particles[i][j].position().x(),particles[i][j].position().y(),20,angle,T,2,i,j,pg);
        }
      }
      image(pg,width /3+30,345,150,150);

    };
    if(step==1){
      rectMode(CORNERS);
      noStroke();
      //fundo cinza para dar o efeito de janela de mensagem
      fill(150,150);
      rect(0,0,width,height);
      fill(255);
      rect(40,55,560,550);
      rect(400,55,560,550);
      physics.tick();
      randomSeed(millis());
      for(int i=0;i<gridSize;i++){
        for(int j=0;j<gridSize;j++){
          // The detail view kicks x by up to ±0.0002*T/300 and y by up to ±0.0002*T, which is
          // ±0.0002 and ±0.06 at 300 K. Paramagnetic and hot ferromagnetic arrows take their angle
          // from velocity().y(), so the y range sets how disordered they look.
          particles[j][i].velocity().add(random(-0.0002f*T /300,0.0002f*T /300),random(-0.0002f*T ,0.0002f*T ),0);
        }
      }
      randomSeed(3);

      pg.background(255);
      for(int i=0;i<gridSize;i++){
        for(int j=0;j<gridSize;j++){
          atom (particles[i][j].position().x(),particles[i][j].position().y(),20,angle,T,MagMat,i,j,pg);
        }
      }
      
      imageMode(CENTER);
      // CENTER mode puts the enlarged 220 px grid at x 230, y 205.
      image(pg,width /2-70,205,220,220);


      //função "textBox" substitui a função "text"
      showText.display();
      textAlign(CENTER);
      textLeading(14);
      textSize(18);
      fill(0);
      if(MagMat==0){
        textFont(fontTitle);
        textAlign(CENTER);
        imageMode(CORNER);
        textLeading(16);
        textSize(32);
        fill(31, 42, 0);
        text(polyScreen[2][lang],width /2-70,90);
        fill(0);
        // countLines is how many pixels the text can scroll. Longer texts get larger values (105,
        // 350, 1010).
        showText.countLines=105;
        showText.texto=polyExplain[4][lang];
      }
      if(MagMat==1){
        textFont(fontTitle);
        textSize(32);
        text(polyScreen[3][lang],width /2-70,90);
        textAlign(CENTER);
        showText.countLines=350;
        showText.texto=polyExplain[5][lang];
      }
      if(MagMat==2){
        textFont(fontTitle);
        textSize(32);
        textAlign(CENTER);
        text(polyScreen[4][lang],width /2-70,90);
        textSize(12);
        showText.countLines=1010;
        showText.texto=polyExplain[6][lang];
      }
    };
    textFont(fontButton,14);
    textAlign(CENTER);
    textLeading(14);
    fill(0);
    text(polyScreen[5][lang],480,140);
    // This is the 140 px field-control box centred at (480,240).
    vector(480,240,140);

    if(step==0||MagMat==2){
      textAlign(CENTER);
      // boolean1 is 0, so the hover explanation appears without the grey backdrop. The hover area
      // is ±16 px around (511,387).
      variable("T_c",polyExplain[3][lang],511,387,16,430,393,0,0);
      // The arrow sits at x=514, which is where the slider centre lands when T equals Tc.
      // 1043/1200 - 0.1 = 0.769 of the 130 px travel, plus 415, gives about 515. It points up from
      // the label toward the track (ypos 355).
      arrowline(514,375,514,362,g);
    }
    manageButtons();
    fill(0);
    textFont(fontButton,14);
    textLeading(14);
    textAlign(LEFT);
    text(polyScreen[6][lang],Temp.xpos-50,Temp.ypos-10);
    // The labels change at 400 K and 900 K on the 120..1320 K scale.
    if(T<400){
      text(polyScreen[7][lang],Temp.xpos+25,Temp.ypos-10);
    }
    if(T>=400&&T<900){
      text(polyScreen[8][lang],Temp.xpos+25,Temp.ypos-10);
    }
    if(T>=900){
      text(polyScreen[9][lang],Temp.xpos+25,Temp.ypos-10);
    }
    Temp.update();
    Temp.display();
    // The credits change rectMode, text alignment and fonts, so the style is restored afterwards.
    pushStyle();
    credito.display();
    popStyle();
  }

  public void manageButtons(){
    if(step==1){
      back.display();
    }
    // back is updated even when hidden so its hover state is current, but it is only pressed when
    // step is not 0.
    back.update();
    if(step==0){//hover na escolha!
      // 390 is the top limit of the text scrollbar, because its track starts at 420.05 - 99.95 +
      // 70. So the detail text always opens scrolled to the top.
      showText.yScroll.newspos=390;

      rectMode(CENTER);
      stroke(0,12);
      // The hover highlight uses the same centre and size as the button's hit area.
      MagMat1.update();
      if(MagMat1.over){
        fill(200,10);
        rect(210,124,320,132);
      }
      MagMat2.update();
      if(MagMat2.over){
        fill(200,10);
        rect(210,272,320,132);
      }
      MagMat3.update();
      if(MagMat3.over){
        fill(200,10);
        rect(210,421,320,132);
      }
    }
  }
  int checkcurve=1;
  public void mousePressed(){
    if(step==0){
      credito.mousePressed();
    }
    println(mouseX+"+"+mouseY);

    // While the credits are open, clicks do not select a material or go back.
    if(!credito.showCred){
      if(step==0){
        // The three hit areas span y 58..190, 206..338 and 355..487 and do not overlap, so at most
        // one material is chosen per click.
        if(MagMat1.press()){
          step=1;
          MagMat=0;
        }
        if(MagMat2.press()){
          step=1;
          MagMat=1;
        }
        if(MagMat3.press()){
          step=1;
          MagMat=2;
        }
      }

      // This runs in the same click right after a material was chosen. The back button (480..550
      // by 510..540) does not overlap any material area, so a selection never returns to the menu
      // immediately.
      if(step!=0){
        if(back.press()){
          step=0;
        }
      }
    }
  }
  public void mouseReleased(){
    credito.mouseReleased();
    back.release();
    MagMat1.release();
    MagMat2.release();
    MagMat3.release();
  }
  /**
   * The arrow is centred on (xc,yc) with its head at the +raio/2 end, pointing along theta.
   * Lengths under 5 px draw a 4 px dot instead.
   */
  public void arrow (float xc,float yc,float raio,float theta,PGraphics graphics){
    graphics.beginDraw();
    if(raio<5){
      graphics.fill(0);
      graphics.ellipse(xc,yc,4,4);
    } 
    else{
      graphics.pushMatrix();
      graphics.translate(xc,yc);
      graphics.rotate (theta);
      graphics.line (-raio/2,0, raio/2,0);
      if(raio>=0){
        graphics.translate(raio/2,0);
        graphics.rotate (-HALF_PI);
        graphics.line(0, 0, -3, -6);
        graphics.line(0, 0, 3, -6);
      } 
      else{
        graphics.translate(raio/2,0);
        graphics.rotate (-HALF_PI);
        graphics.line(0, 0, 3, 6);
        graphics.line(0, 0, -3, 6);
      }
      graphics.popMatrix();
    }
    graphics.endDraw();
  }
  /**
   * Like arrow(), but draws nothing when |raio| is 4 or less. A negative raio puts the head on the
   * side opposite theta.
   */
  public void arrow0 (float xc,float yc,float raio,float theta,PGraphics graphics){
    graphics.beginDraw();
    if(abs(raio)>4){
      graphics.pushMatrix();
      graphics.translate(xc,yc);
      graphics.rotate (theta);
      graphics.line (-raio/2,0, raio/2,0);
      if(raio>=0){
        graphics.translate(raio/2,0);
        graphics.rotate (-HALF_PI);
        graphics.line(0, 0, -3, -6);
        graphics.line(0, 0, 3, -6);
      } 
      else{
        graphics.translate(raio/2,0);
        graphics.rotate (-HALF_PI);
        graphics.line(0, 0, 3, 6);
        graphics.line(0, 0, -3, 6);
      }
      graphics.popMatrix();
      graphics.endDraw();
    }
  }
  /**
   * Same as arrow0, but draws a 4 px dot when |raio| is 4 or less.
   */
  public void arrow0_(float xc,float yc,float raio,float theta,PGraphics graphics){
    graphics.beginDraw();
    if(abs(raio)>4){
      graphics.pushMatrix();
      graphics.translate(xc,yc);
      graphics.rotate (theta);
      graphics.line (-raio/2,0, raio/2,0);
      if(raio>=0){
        graphics.translate(raio/2,0);
        graphics.rotate (-HALF_PI);
        graphics.line(0, 0, -3, -6);
        graphics.line(0, 0, 3, -6);
      } 
      else{
        graphics.translate(raio/2,0);
        graphics.rotate (-HALF_PI);
        graphics.line(0, 0, 3, 6);
        graphics.line(0, 0, -3, 6);
      }
      graphics.popMatrix();

    } 
    else{
      graphics.fill(0);
      graphics.ellipse(xc,yc,4,4);
    }
    graphics.endDraw();
  }
  /**
   * Lines of 5 px or less draw nothing.
   */
  public void arrowline(float x1,float y1,float x2,float y2, PGraphics graphics){
    graphics.beginDraw();
    if(dist(x1,y1,x2,y2)>5){
      graphics.line(x1,y1,x2,y2);
      graphics.pushMatrix();
      graphics.translate(x2,y2);
      // This rotation makes the head point from (x1,y1) toward (x2,y2). For a vertical line going
      // up, atan2(0,-13) = PI, so the barbs trail below the tip.
      graphics.rotate(atan2(x1-x2,y2-y1));
      graphics.line(0, 0, -3, -6);
      graphics.line(0, 0, 3, -6);
      graphics.popMatrix();
    }
    graphics.endDraw();
  }
  /**
   * Like arrowline, but draws a dot at the start point when the line is 5 px or less.
   */
  public void arrowline_(float x1,float y1,float x2,float y2,PGraphics graphics){
    graphics.beginDraw();
    if(dist(x1,y1,x2,y2)>5){
      graphics.line(x1,y1,x2,y2);
      graphics.pushMatrix();
      graphics.translate(x2,y2);
      graphics.rotate(atan2(x1-x2,y2-y1));
      graphics.line(0, 0, -3, -6);
      graphics.line(0, 0, 3, -6);
      graphics.popMatrix();
    } 
    else{
      graphics.fill(0);
      graphics.ellipse(x1,y1,4,4);
    }
    graphics.endDraw();
  }
  /**
   * At or above Tc the ferromagnetic atoms switch to paramagnetic behaviour.
   */
  float Tc=1043;
  /**
   * The MagMat parameter hides the field of the same name. 0, 1 and 2 are diamagnetic,
   * paramagnetic and ferromagnetic, and the arrow length is 20/1.6 = 12.5 px. This method may set
   * the shared mod to 0.
   */
  public void atom (float x,float y,float diametro,float theta,float Temperatura,int MagMat,int i,int j,PGraphics graphics){
    graphics.beginDraw();
    graphics.fill(255);
    graphics.stroke(0);
    graphics.smooth();
    graphics.strokeWeight(1);
    if(MagMat==0){
      graphics.fill(226, 234, 0,30);
    }
    if(MagMat==1){
      graphics.fill(230,30);
    }
    if(MagMat==2){
      graphics.fill(120, 230, 100,30);
    }
    graphics.ellipse(x,y,diametro,diametro);
    // Diamagnetic atoms draw nothing below mod 1. From 1 to 13 the tilt spread is ±3/(mod*4),
    // which is ±0.75 rad at mod 1 and ±0.058 at mod 13. Above 13 the arrow is exact. The negative
    // length makes arrow0 put the head on the side opposite theta.
    if(MagMat==0){
      if(mod<1){
      }
      else if(mod>=1&&mod<=13){
        arrow0(x,y,-diametro/1.6f,theta+random(-3,3)/(mod*4),graphics);
      }
      else{
        arrow0(x,y,-diametro/1.6f,theta,graphics);
      }
    }
    // Paramagnetic rules. Below mod 1 the field is snapped to 0 in the shared mod, which also
    // shortens the big field arrow. Up to 11 the random tilt is scaled by T/(1000*mod); for
    // example T=300 and mod=2 give 0.15 of the full spread. Above 11 every atom points exactly
    // along the field.
    if(MagMat==1){
      if(mod<1){
        mod=0;
        arrow(x,y,diametro/1.6f,random(-3,3)*particles[i][j].velocity().y()*15+random(-3,3),graphics);
      }
      else if(mod>=1&&mod<=11){
        arrow(x,y,diametro/1.6f,((random(-3,3)*particles[i][j].velocity().y())*15+random(-3,3))*Temperatura/(1000*mod)+theta,graphics);
      }
      else{
        arrow(x,y,diametro/1.6f,theta,graphics);
      }
    }
    // Ferromagnetic rules. Below Tc the atoms hold the current field angle even for weak fields
    // under 5, which is how the shown magnetization stays put. Above 5 they get a jitter of at
    // most 0.008*1.2*T/Tc rad, about 0.0096 at T=Tc. At or above Tc they follow the paramagnetic
    // rules.
    if(MagMat==2){
      if(Temperatura<Tc){
        if(mod<5){
          arrow(x,y,diametro/1.6f,theta,graphics);
        }
        else{
          arrow(x,y,diametro/1.6f,theta+0.008f*random(0.8f*(Temperatura/Tc),1.2f*(Temperatura/Tc)),graphics);
        }
      }
      else{
        if(mod<1){
          mod=0;
          arrow(x,y,diametro/1.6f,random(-3, 3)*particles[i][j].velocity().y()*15+random(-3,3),graphics);
        }
        else if(mod>=1&&mod<=11){
          arrow(x,y,diametro/1.6f,((random(-3,3)*particles[i][j].velocity().y())*15+random(-3,3))*Temperatura/(1000*mod)+theta,graphics);
        }
        else{
          arrow(x,y,diametro/1.6f,theta,graphics);
        }
      }
    }
    graphics.endDraw();
  }
  class Button{
    int x,y,width,height;
    boolean over=false,pressed=false;
    String texto;
    float fontScale=1.65f,borderGap=3.5f;
    int fontsize,lines,cols;
    boolean show;
    int Color=color(0);
    Button(int xtemp,int ytemp,int wtemp,int htemp,String texto1,boolean mostra){
      x=xtemp;
      y=ytemp;
      width=wtemp;
      height=htemp;
      texto=texto1;
      show=mostra;
      fontsize=14;
    }
    public void CalculateFont(){
      String[] rows=splitTokens(texto,"\n");
      cols=0;
      for(lines=0;lines<rows.length;lines++){
        if(rows[lines].length()>cols){
          cols=rows[lines].length();
        }
      }
      // Example: width 70 and a longest row of 8 characters give round(1.65*70/8) = 14. The result
      // is capped at height divided by the line count.
      fontsize=round(fontScale*width/cols);
      if(fontsize>round(height/(lines))){
        fontsize=round(height/(lines));
      }
    }
    public void update(){
      // x and y are the button's centre, and the hit area spans half the width and height each
      // way.
      if(mouseX>=x-width/2 && mouseX<=x+width/2 && mouseY>=y-height/2 && mouseY<=y+height/2){
        over=true;
      }
      else{
        over=false;
      }
    }
    public boolean press(){
      if(over){
        pressed=true;
        return true;
      } 
      else return false;
    }
    public void release(){
      pressed=false;
      fill(0);
    }
    /**
     * The four quads form a bevel, and their light and dark sides swap when hovered or pressed.
     * The label is drawn even when show is false, so the material buttons act as invisible hit
     * areas and the Processing button appears as a text link.
     */
    public void display(){
      pushStyle();
      if(show){
        int shadow;
        int corStatus=color(0xffaaaaaa);
        int bright=lerpColor(0xff000000,corStatus,0.8f);
        int bright1=lerpColor(0xffffffff,corStatus,0.8f);
        shadow=color(255-red(corStatus),255-green(corStatus),255-blue(corStatus));

        beginShape(QUAD);
        noStroke();
        if(pressed){
          fill(lerpColor(shadow,bright1,0.9f));
        } 
        else{
          if (over){
            fill(bright1);
          } 
          else{
            fill(bright);
          }
        }
        vertex(x-(width+borderGap)/2,y-(height+borderGap)/2);
        vertex(x-width/2,y-height/2);
        vertex(x-width/2,y+height/2);
        vertex(x-(width+borderGap)/2,y+(height+borderGap)/2);
    
        vertex(x-(width+borderGap)/2,y+(height+borderGap)/2);
        vertex(x-width/2,y+height/2);
        vertex(x+width/2,y+height/2);
        vertex(x+(width+borderGap)/2,y+(height+borderGap)/2);
    
        if(pressed){
          fill(lerpColor(shadow,bright,0.9f));
        } 
        else{
          if(over){
            fill(bright);
          } 
          else{
            fill(bright1);
          }
        }
        vertex(x-(width+borderGap)/2,y-(height+borderGap)/2);
        vertex(x-width/2,y-height/2);
        vertex(x+width/2,y-height/2);
        vertex(x+(width+borderGap)/2,y-(height+borderGap)/2);
    
        vertex(x+(width+borderGap)/2,y-(height+borderGap)/2);
        vertex(x+width/2,y-height/2);
        vertex(x+width/2,y+height/2);
        vertex(x+(width+borderGap)/2,y+(height+borderGap)/2);
        endShape();
    
        if(pressed){
          fill(lerpColor(shadow,bright,0.5f));
        } 
        else{
          if (over){
            fill(lerpColor(bright,corStatus,0.7f));
          } 
          else{
            fill(corStatus);
          }
        }
        rectMode(CENTER);
        rect(x,y,width,height);
    
        if(pressed){
          fill(lerpColor(color(brightness(corStatus)>128?0:255),corStatus,0.7f));
        } 
        else{
          if (over){
            fill(lerpColor(color(brightness(corStatus)>128?0:255),bright1,0.2f));
          } 
          else{
            fill(lerpColor(color(brightness(corStatus)>128?0:255),bright,0.2f));
          }
        }
      }
      textAlign(CENTER,CENTER);
      textFont(fontTitle,fontsize);
      textLeading(fontsize);
      fill(Color);
      text(texto,x+fontScale/2,y-borderGap/2);
      rectMode(CORNER);
      textFont(fontBody,20);
      popStyle();
    }
  }
  class Credito{
    Button botao,processing;
    boolean showCred,mais;
    Credito(){
      botao=new Button(555,625,60,30,"Créditos",true);
      processing=new Button(180,235,90,15,"Processing",false);
      processing.Color=color(4,51,255);
      processing.fontsize=14;
      mais=false;
      showCred=false;
    }
    public void display(){
      rectMode(CENTER);
      if(showCred){
        botao.texto="Ocultar\nCréditos";
        textAlign(LEFT);
        textFont(fontTitle,12);
        fill(240,240);
        textLeading(12);
        noStroke();
        if(mais){
          rect(width /2,height /2-30,width /2+250,height /2+130);
          fill(0);
          text(
          "\t\t                                                           CRÉDITOS\n\nDesenvolvimento: Rafael Duarte Meireles (Aluno do 2º ano do Curso de\n                             Engenharia de Materiais - Núcleo Comum, Escola Politécnica\n                             da Universidade de São Paulo, São Paulo - SP, Brasil)\n\nOrientação: Helena Maria Vasconcelos Prado (Departamento de Engenharia\n                   Metalúrgica e de Materiais, Escola Politécnica da Universidade \n                   de São Paulo, São Paulo - SP, Brasil)\n\nTexto: Helena Maria Vasconcelos Prado e Rafael Duarte Meireles\n\n\nCriado em:                                           Última atualização: 12/julho/2011 \n\n\nO meio:    'Processing' é uma linguagem de programação e ambiente de desen-\n              volvimento com foco principal nas artes visuais, aproveitando-se da\n              plataforma Java e de uma comunidade virtual intensamente atuante por\n              meio do compartilhamento de códigos e bibliotecas através da Internet.\n\n              Surgiu como iniciativa de Casey Reas e Ben Fry, pesquisadores do\n              Instituto de Tecnologia de Massachussets (MIT) dos E.U.A, sendo, des-\n              de sua criação em 2001, disponibilizado gratuitamente como software\n              livre, acessível a qualquer interessado a partir do download  no site\n              'processing.org', onde podem ser encontradas informações adicionais\n              sobre 'Processing'.\n\n\nApoio: A animação 'Magnetismo dos Materiais' foi desenvolvida no contexto do\n           projeto 'Animações para disciplinas Introdutórias de Ciência e Engenharia\n           dos Materiais', integrante do 'Programa Ensinar com Pesquisa' da Pró-Reitoria\n           de Graduação da Universidade de São Paulo, à qual expressamos nossos\n           agradecimentos pela concessão da bolsa de Iniciação Científica\n           (Projeto 1887 - ano 2010).",
          width /2-220,height /2-240);
        } 
        else{
          rect(width /2,height /2-10,width /2+250,height /2+170);
          fill(0);
          text(
          "\t\t                                                           CRÉDITOS\n\nDesenvolvimento: Rafael Duarte Meireles (Aluno do 2º ano do Curso de\n                             Engenharia de Materiais - Núcleo Comum, Escola Politécnica\n                             da Universidade de São Paulo, São Paulo - SP, Brasil)\n\nOrientação: Helena Maria Vasconcelos Prado (Departamento de Engenharia\n                   Metalúrgica e de Materiais, Escola Politécnica da Universidade \n                   de São Paulo, São Paulo - SP, Brasil)\n\nTexto: Helena Maria Vasconcelos Prado e Rafael Duarte Meireles\n\n\nCriado em:                                           Última atualização: 12/julho/2011 \n\n\nApoio: A animação 'Magnetismo dos Materiais' foi desenvolvida no contexto do\n           projeto 'Animações para disciplinas Introdutórias de Ciência e Engenharia\n           dos Materiais', integrante do 'Programa Ensinar com Pesquisa' da Pró-Reitoria\n           de Graduação da Universidade de São Paulo, à qual expressamos nossos\n           agradecimentos pela concessão da bolsa de Iniciação Científica\n           (Projeto 1887 - ano 2010).\n\n                                                       REFERÊNCIAS\n\n Charles Kittel, 'Introduction to Solid State Physics', 8ª Edição, Editora  John\nWiley & Sons, Inc., 2005. (ISBN 0-471-41526-X)\n\n Walter Lewin - Lecture 21, ocw.mit.edu/courses/physics/8-02-electricityand-\nmagnetism-spring-2002/, 24k, 2010-11-22\n\nMathias Getzlaff, 'Fundamentals of Magnetism', Editora Springer, 2008\n(ISBN 978-3-540-31150-8)\n\n William D. Callister, Jr., 'Materials science and engineering : an introduction',\n7ª Edição, editora John Wiley & Sons, 2007 (ISBN: 0-471-73696-1).\n\n'Introdução à Ciência dos Materiais para Engenharia' (EPUSP - PMT2100),\nSlides da aula teórica 13, ano 2009."
          ,width /2-220,height /2-240);
        }
        processing.display();
        processing.update();
      } 
      else{
        botao.texto="Créditos";
      }
      textFont(fontButton,16);
      botao.display();
      botao.update();

      // The link colour shows hover, or grey while the alternate page (mais) is shown.
      if(processing.over){
        processing.Color=color(100,100,255);
      } 
      else{
        if(mais){
          processing.Color=color(100);
        } 
        else{
          processing.Color=color(50,50,255);
        }
      }
    }
    public void mousePressed(){
      // press() only sets pressed, so calling it twice gives the same answer. The flag toggles
      // once per click.
      if(processing.press()&&mais){
        mais=false;
      } 
      else if(processing.press()&&!mais){
        mais=true;
      }
      // over is refreshed from the current mouse position so the click is tested where it
      // happened.
      botao.update();
      if(botao.press()&&showCred){
        showCred=false;
      } 
      else if(botao.press()&&!showCred){
        showCred=true;
      }
    }
    public void mouseReleased(){
      botao.release();
    }
  }
  class Scrollbar{
    float  swidth, sheight;               // width and height of scrollbar
    float xpos, ypos;                   // x and y position of scrollbar
    float spos, newspos;                // position of slider
    float  loose;                       // how loose/heavy
    boolean over,locked;
    float ratio,scale=0.65f,borderGap=2.5f;
    float sliderWidth,sliderHeight;

    /**
     * ypos is moved up by half the height, so display and hit tests are centred there rather than
     * on yp. A horizontal slider starts 50 px right of the track's left end.
     */
    Scrollbar (float xp, float yp, float sw, float sh, float l,float sliderWidth_,float sliderHeight_) {
      swidth = sw;
      sheight = sh;
      float widthtoheight = sw - sh;
      ratio = sw / widthtoheight;
      xpos = xp;
      ypos = yp-sheight/2;
      spos = xpos;
      newspos = spos;
      sliderWidth=sliderWidth_;
      sliderHeight=sliderHeight_;
      if(swidth>sheight){
        spos = xpos-swidth/2 +50;
      } else {
        spos = ypos-sheight/2;
      }
      loose = l;
    }
    /**
     * This form leaves spos and newspos at 0.
     */
    Scrollbar (float xp, float yp, float sw, float sh, float l) {
      swidth = sw;
      sheight = sh;
      float widthtoheight = sw - sh;
      ratio = sw / widthtoheight;
      xpos = xp;
      ypos = yp-sheight/2;
      newspos = spos;
      loose = l;
    }
    /**
     * Pressing over the track locks the slider, and it follows the mouse until release even
     * outside the track. spos takes newspos every call, so writing newspos from outside moves the
     * slider on the next update.
     */
    public void update () {
      if (over()) {
        over = true;
      } else {
        over = false;
      }
      if (mousePressed && over) {
        locked = true;
      }
      if (!mousePressed) {
        locked = false;
      }
      if (locked) {
        if(swidth>=sheight){
          newspos = mouseX;
          // The slider centre is clamped so the whole slider stays inside the track.
          if(newspos- sliderWidth/2 < xpos-swidth/2) {
            newspos = xpos-swidth/2+sliderWidth/2;
          }
          if(newspos+ sliderWidth/2 > xpos + swidth/2) {
            newspos = xpos +swidth/2- sliderWidth/2;
          }
        }
        else {
          newspos = mouseY;
          if(newspos- sliderHeight/2 < ypos-sheight/2) {
            newspos = ypos-sheight/2+sliderHeight/2;
          }
          if(newspos+ sliderHeight/2 > ypos + sheight/2) {
            newspos = ypos +sheight/2- sliderHeight/2;
          }
        }
      }
      spos = newspos;
    }
    public int constrain (int val, int minv, int maxv) {
      return min(max(val, minv), maxv);
    }
    public boolean over () {
      if (  mouseX > xpos-swidth/2 && mouseX < xpos+swidth/2 && mouseY > ypos-sheight/2 && mouseY < ypos+sheight/2 ) {
        return true;
      } 
      else {
        return false;
      }
    }
    public void display () {
      pushStyle();
      
      beginShape(QUAD);
      noStroke();
      fill(0xffaaaaaa);
      vertex(xpos-(swidth+borderGap)/2,ypos-(sheight+borderGap)/2);
      vertex(xpos-swidth/2,ypos-sheight/2);
      vertex(xpos-swidth/2,ypos+sheight/2);
      vertex(xpos-(swidth+borderGap)/2,ypos+(sheight+borderGap)/2);
      
      vertex(xpos-(swidth+borderGap)/2,ypos+(sheight+borderGap)/2);
      vertex(xpos-swidth/2,ypos+sheight/2);
      vertex(xpos+swidth/2,ypos+sheight/2);
      vertex(xpos+(swidth+borderGap)/2,ypos+(sheight+borderGap)/2);
      
      fill(0xff000001);
      vertex(xpos-(swidth+borderGap)/2,ypos-(sheight+borderGap)/2);
      vertex(xpos-swidth/2,ypos-sheight/2);
      vertex(xpos+swidth/2,ypos-sheight/2);
      vertex(xpos+(swidth+borderGap)/2,ypos-(sheight+borderGap)/2);
      
      vertex(xpos+(swidth+borderGap)/2,ypos-(sheight+borderGap)/2);
      vertex(xpos+swidth/2,ypos-sheight/2);
      vertex(xpos+swidth/2,ypos+sheight/2);
      vertex(xpos+(swidth+borderGap)/2,ypos+(sheight+borderGap)/2);
      endShape();

      fill(150, 5);
      rectMode(CENTER);
      rect(xpos, ypos, swidth, sheight);
      if (over || locked) {
        fill(87, 87, 87);
      } else {
        fill(122, 122, 122);
      }
      if(swidth>sheight){
        rect(spos, ypos, sliderWidth, sliderHeight);
        
        beginShape(QUAD);
        noStroke();
        fill(0xff000001);
        vertex(spos-(sliderWidth+borderGap)/2,ypos-(sliderHeight+borderGap)/2);
        vertex(spos-sliderWidth/2,ypos-sliderHeight/2);
        vertex(spos-sliderWidth/2,ypos+sliderHeight/2);
        vertex(spos-(sliderWidth+borderGap)/2,ypos+(sliderHeight+borderGap)/2);
        
        vertex(spos-(sliderWidth+borderGap)/2,ypos+(sliderHeight+borderGap)/2);
        vertex(spos-sliderWidth/2,ypos+sliderHeight/2);
        vertex(spos+sliderWidth/2,ypos+sliderHeight/2);
        vertex(spos+(sliderWidth+borderGap)/2,ypos+(sliderHeight+borderGap)/2);
        
        fill(0xffaaaaaa);
        vertex(spos-(sliderWidth+borderGap)/2,ypos-(sliderHeight+borderGap)/2);
        vertex(spos-sliderWidth/2,ypos-sliderHeight/2);
        vertex(spos+sliderWidth/2,ypos-sliderHeight/2);
        vertex(spos+(sliderWidth+borderGap)/2,ypos-(sliderHeight+borderGap)/2);
        
        vertex(spos+(sliderWidth+borderGap)/2,ypos-(sliderHeight+borderGap)/2);
        vertex(spos+sliderWidth/2,ypos-sliderHeight/2);
        vertex(spos+sliderWidth/2,ypos+sliderHeight/2);
        vertex(spos+(sliderWidth+borderGap)/2,ypos+(sliderHeight+borderGap)/2);
        endShape();
      }
      else{
        rect(xpos, spos, sliderWidth, sliderHeight);
        
        beginShape(QUAD);
        noStroke();
        fill(0xff000001);
        vertex(xpos-(sliderWidth+borderGap)/2,spos-(sliderHeight+borderGap)/2);
        vertex(xpos-sliderWidth/2,spos-sliderHeight/2);
        vertex(xpos-sliderWidth/2,spos+sliderHeight/2);
        vertex(xpos-(sliderWidth+borderGap)/2,spos+(sliderHeight+borderGap)/2);
        
        vertex(xpos-(sliderWidth+borderGap)/2,spos+(sliderHeight+borderGap)/2);
        vertex(xpos-sliderWidth/2,spos+sliderHeight/2);
        vertex(xpos+sliderWidth/2,spos+sliderHeight/2);
        vertex(xpos+(sliderWidth+borderGap)/2,spos+(sliderHeight+borderGap)/2);
        
        fill(0xffaaaaaa);
        vertex(xpos-(sliderWidth+borderGap)/2,spos-(sliderHeight+borderGap)/2);
        vertex(xpos-sliderWidth/2,spos-sliderHeight/2);
        vertex(xpos+sliderWidth/2,spos-sliderHeight/2);
        vertex(xpos+(sliderWidth+borderGap)/2,spos-(sliderHeight+borderGap)/2);
        
        vertex(xpos+(sliderWidth+borderGap)/2,spos-(sliderHeight+borderGap)/2);
        vertex(xpos+sliderWidth/2,spos-sliderHeight/2);
        vertex(xpos+sliderWidth/2,spos+sliderHeight/2);
        vertex(xpos+(sliderWidth+borderGap)/2,spos+(sliderHeight+borderGap)/2);
        endShape();
      }
      fill(0);
      popStyle();
    }
    /**
     * Returns 0 at the left or top limit and 1 at the right or bottom. The temperature track gives
     * 140 - 10 = 130 px of travel.
     */
    public float getPos() {
      if(swidth>sheight) {
        return (spos-xpos+swidth/2-sliderWidth/2)/(swidth-sliderWidth);
      } else {
        return (spos-ypos+sheight/2-sliderHeight/2)/(sheight-sliderHeight);
      }
    }
  }
  /**
   * This is a Bresenham line with a 16-bit dash mask. Each mask bit covers patternLength pixels,
   * and the mask is then rotated right: a 1 leaving bit 0 reenters at bit 15. Bits above 15 are
   * lost after the first shift.
   */
  public void patternLine (int x0, int y0, int x1, int y1, int pattern, int patternLength) {
    int doPattern = pattern;
    int count = patternLength;

    boolean steep = abs(y1 - y0) > abs(x1 - x0);

    // Steep lines swap x and y so the loop always steps along the longer axis.
    if (steep) {
      int xt = x0;
      x0 = y0;
      y0 = xt;
      xt = x1;
      x1 = y1;
      y1 = xt;
    }
    // Endpoints are ordered so that x increases along the loop.
    if (x0 > x1) {
      int xt = x0;
      x0 = x1;
      x1 = xt;
      xt = y0;
      y0 = y1;
      y1 = xt;
    }

    int dx = x1 - x0;
    int dy = abs(y1 - y0);
    int error = -(dx + 1) / 2;
    int y = y0;
    int ystep;

    if (y0 < y1) ystep = 1; 
    else ystep = -1;

    for (int i = x0; i <= x1; i++) {
      int doShifting = 0;

      if ((doPattern & 0x1) == 1) {
        if (steep) {
          point(y, i);
        } 
        else {
          point(i, y);
        }
        doShifting = 0x8000;
      }
      count--;

      if (count <= 0) {
        doPattern = (doPattern >> 1) + doShifting;
        count = patternLength;
      }

      error = error + dy;
      if (error >= 0) {
        y = y + ystep;
        error = error - dx;
      }
    }
  }
  class textBox{
    float xpos,ypos,
    boxwidth,boxheight;
    PGraphics textshow;
    String texto;
    PFont font;
    int fontSize;
    String auxtext;
    Scrollbar yScroll;
    float sliderWidth,sliderHeight;
    float scale=0.65f,borderGap=2.5f,xOffset=2,yOffset=0;
    int countLines;

    textBox(float xpos_,float ypos_,float boxwidth_,float boxheight_,String texto_,PFont ifont_,int fontSize_,float sliderWidth_,float sliderHeight_){
      xpos=xpos_;
      ypos=ypos_;
      boxwidth=boxwidth_;
      boxheight=boxheight_;
      texto=texto_;
      font=ifont_;
      
      fontSize=fontSize_;
      sliderWidth=sliderWidth_;
      sliderHeight=sliderHeight_;
      // The track sits inside the box's right edge at x 374, y 420.05. Because it is 12 wide by
      // 199.9 tall, the Scrollbar treats it as vertical.
      yScroll=new Scrollbar(xpos+boxwidth/2-6,ypos+boxheight/2,12,boxheight-0.1f,3,sliderWidth,sliderHeight);
      textshow=createGraphics(parseInt(boxwidth),parseInt(boxheight),JAVA2D);
      textshow.smooth();
    }
    public void display(){
      pushMatrix();
      pushStyle();
      textshow.beginDraw();
      textshow.background(0,0);//colocar textBox como background em separado
      textshow.fill(0);
      textshow.textAlign(LEFT);
      textshow.textFont(font,fontSize);
      textshow.textLeading(fontSize+1);
      // The wrap width leaves 15 px for the 12 px scrollbar. The 10000 px height keeps text() from
      // dropping lines; the buffer clips instead.
      textshow.text(texto,xOffset,yOffset,boxwidth-15,10000);
      textshow.endDraw();
      
      imageMode(CENTER);
      image(textshow,xpos,ypos,boxwidth,boxheight);

      beginShape(QUAD);
      noStroke();
      fill(0xffaaaaaa);
      vertex(xpos-(boxwidth+borderGap)/2,ypos-(boxheight+borderGap)/2);
      vertex(xpos-boxwidth/2,ypos-boxheight/2);
      vertex(xpos-boxwidth/2,ypos+boxheight/2);
      vertex(xpos-(boxwidth+borderGap)/2,ypos+(boxheight+borderGap)/2);
      
      vertex(xpos-(boxwidth+borderGap)/2,ypos+(boxheight+borderGap)/2);
      vertex(xpos-boxwidth/2,ypos+boxheight/2);
      vertex(xpos+boxwidth/2,ypos+boxheight/2);
      vertex(xpos+(boxwidth+borderGap)/2,ypos+(boxheight+borderGap)/2);
      
      fill(0xff000001);
      vertex(xpos-(boxwidth+borderGap)/2,ypos-(boxheight+borderGap)/2);
      vertex(xpos-boxwidth/2,ypos-boxheight/2);
      vertex(xpos+boxwidth/2,ypos-boxheight/2);
      vertex(xpos+(boxwidth+borderGap)/2,ypos-(boxheight+borderGap)/2);
      
      vertex(xpos+(boxwidth+borderGap)/2,ypos-(boxheight+borderGap)/2);
      vertex(xpos+boxwidth/2,ypos-boxheight/2);
      vertex(xpos+boxwidth/2,ypos+boxheight/2);
      vertex(xpos+(boxwidth+borderGap)/2,ypos+(boxheight+borderGap)/2);
      endShape();
      noFill();
      stroke(0);
      // The offset is computed after this frame's text was drawn, so scrolling shows up one frame
      // later. With the slider at the bottom, the text moves up by countLines pixels.
      yOffset=-countLines*yScroll.getPos();
      yScroll.display();yScroll.update();
      popMatrix();
      popStyle();
      
    }
  }
  /**
   * Only column 0 is filled in setText(). lang picks the column, so any other value reads entries
   * that are never set.
   */
  String[][] polyExplain=new String[8][2];
  String[][] polyScreen=new String[10][2];
  /**
   * This must run before the Button constructors in setup(), which read polyScreen.
   */
  public void setText(){
    //POLYGLOT
    //Screen
    polyScreen[0][0]="<<Voltar";//<<Back
    polyScreen[1][0]="Magnetismo dos Materiais";//Magnetism of Materials
    polyScreen[2][0]="Diamagnéticos";//Diamagnetic
    polyScreen[3][0]="Paramagnéticos";//Paramagnetic
    polyScreen[4][0]="Ferromagnéticos";//Ferromagnetic
    polyScreen[5][0]="Campo Magnético Externo\nAplicado";//Applied External\nMagnetic Field
    polyScreen[6][0]="Temperatura: ";//Temperature: 
    polyScreen[7][0]="Baixa";//Low
    polyScreen[8][0]="Média";//Medium
    polyScreen[9][0]="Alta";//High
    
    //Texts
    polyExplain[0][0]="Magnetização muito fraca, de mesma direção e sentido oposto à do campo magnético externo, existente apenas na presença de um campo magnético externo.";//Very weak magnetization, in the same direction and opposite direction than the external magnetic field, existing only in the presence of an external magnetic field.
    polyExplain[1][0]="Magnetização fraca, de mesma direção e sentido à do campo magnético externo, decorrente da presença de momentos de dipolo magnético atômico permanente, mas nula na ausência de campo externo devido à vibração térmica.";//Weak magnetization, of same direction and direction of  the external magnetic field, resulting from the presence of permanent atomic magnetic dipole moments, but zero in the absence of external field due to the heat vibration.
    polyExplain[2][0]="Magnetização forte,  resultante da presença de momentos de dipolo magnético atômico permanente, alinhados com seus átomos vizinhos (vide figura ao lado) e organizados numa escala maior em Domínios Magnéticos, onde todos os átomos tem seus momentos magnéticos alinhados.";//Strong magnetization, resulting from the presence of enduring atomic magnetic dipole moments, aligned with their neighboring atoms (match figure side) and organized on a larger scale in Magnetic Domains, where all the atoms have their magnetic moments aligned.
    polyExplain[3][0]="Temperatura de Curie.\nPara temperaturas maiores,\no material ferromagnético\npassa a ter comportamento\nparamagnético";//Curie Temperature. For higher temperatures, the ferromagnitc material changes to paramagnetic behavior
    polyExplain[4][0]="Apresentam magnetização muito fraca, de mesma direção e sentido oposto à do campo magnético externo. Essa magnetização deve-se exclusivamente ao momento angular orbital eletrônico induzido, existente apenas na presença de um campo magnético externo.\n    Materiais diamagnéticos possuem permeabilidade magnética relativa menor do que 1 e susceptibilidade magnética negativa, sendo o campo magnético em seu interior um pouco menor do que o campo magnético externo. \n    Materiais diamagnéticos são repelidos por imãs, ou seja, quando sujeitos a campos magnéticos externos não uniformes são forçados a se afastar das regiões de campos mais intensos. Propriedades diamagnéticas são essencialmente independentes da temperatura do material. ";//They present very weak magnetization, in the same direction and opposite direction than the external magnetic field. This magnetization is due exclusively to the orbital electronic angular momentum, existing only in the presence of an external magnetic field.
    //Diamagnetic materials have relative magnetic permeability smaller than 1 and magnetic susceptibility negative, where the magnetic field in its interior is a bit smaller than the external magnetic field.
    //Diamagnetic materials are repelled by magnets, instead, when subjected to non-uniform external magnetic fields, they are forced apart from the regions of more intense fields.
    //Diamagnetic properties are essentially temperature independent. 

    polyExplain[5][0]="Nesses materiais, os átomos ou as moléculas constituintes possuem momento de dipolo magnético permanente (tais quais pequenos imãs), resultante do spin de elétrons desemparelhados.\n    Na ausência de campos magnéticos externos, as direções dos momentos de dipolo permanente são aleatórias e, portanto, o campo magnético produzido pelo material é nulo. Imãs permanentes não podem ser fabricados com materiais paramagnéticos. \n    Quando um campo magnético constante é aplicado sobre um material paramagnético, os momentos de dipolo dos átomos ou moléculas tendem a se alinhar com o campo externo. O grau de alinhamento depende da intensidade do campo e da temperatura do material. Quanto mais baixa a temperatura, menor a energia térmica, e menos intenso é o campo necessário para um dado grau de alinhamento.\n    Materiais paramagnéticos possuem permeabilidade magnética relativa maior do que 1 e susceptibilidade magnética positiva, sendo o campo magnético em seu interior um pouco maior que o campo magnético externo.\n    Esses materiais são atraídos por imãs, ou seja, são forçados a se aproximar das regiões de campo mais intenso quando sujeitos a campos magnéticos externos não uniformes. Quando o campo magnético externo é retirado, as direções dos momentos de dipolo magnético voltam a ser aleatórias.";//On these materials, the atoms or constituent molecules have permanent magnetic dipole moment (such as small magnets) resulting from the spin of unmatched electrons.
    //In the absence of external magnetic fields, the directions of permanent dipole moments are random and therefore the magnetic field produced by the material is null. Permanent magnets cannot be produced with paramagnetic materials.
    //When a constant magnetic field is applied on a paramagnetic material, the atoms or molecules dipole moments tend to align with the outer field. The degree of alignment depends on the intensity of the field and the temperature over the material. Lower temperatures have lower thermal energy, which demands a less intense field to achieve this alignment.
    //Paramagnetic materials have relative magnetic permeability greater than 1 and positive magnetic susceptibility, so that its interior magnetic field is a bit higher than the external magnetic field.
    //These materials are attracted by magnets, instead, when subjected to non-uniform external magnetic fields, they are forced towards the regions of more intense fields. When the external magnetic field is removed, the directions of the magnetic dipole moments become random again.

    polyExplain[6][0]="Nesses materiais, os átomos ou as moléculas constituintes possuem momento de dipolo magnético permanente, resultante do spin de elétrons desemparelhados. Esses átomos ou moléculas podem ser pensados como sendo pequenos imãs.\n    Antes da exposição de corpos fabricados com materiais ferromagnéticos a campos magnéticos externos, eles são formados por uma espécie de rede magnética, cujas células, denominadas DOMÍNIOS MAGNÉTICOS, possuem tamanhos, formas e direções de suas respectivas magnetizações tais que o campo magnético produzido pelo corpo seja nulo. Em cada domínio magnético, os momentos de dipolo magnético, atômicos ou moleculares, estão perfeitamente alinhados uns com os outros, ou seja, o material em tais regiões apresenta sua Magnetização de Saturação.\n    O tamanho dos domínios depende das dimensões do corpo, de sua geometria, do material ferromagnético de que é fabricado, dentre outros. Domínios podem atingir tamanhos sub-milimétricos e serem compostos por um número muito grande (10 elevado à 17 a 10 elevado à 21) de partículas (átomos ou moléculas). A força motriz para a formação das estruturas de domínios magnéticos (distribuição de tamanhos e formas dos domínios) resulta da tendência dos materiais a minimizarem sua energia livre; uma energia magnética alta é associada a um material magneticamente saturado (formado por um único domínio), enquanto a formação de domínios geralmente leva à diminuição da energia magnética.\n    Sob a ação de um campo magnético externo, as magnetizações dos domínios tendem a se alinhar com a direção do campo externo. O grau de alinhamento depende, em primeira ordem, da intensidade do campo e da temperatura do material. Quanto mais baixa a temperatura, menor a energia térmica, e menos intenso é o campo necessário para um dado grau de alinhamento. Quanto maior a temperatura, mais acentuadas as vibrações térmicas, e mais enfraquecidas ficam as forças de acoplamento entre os momentos de dipolo magnético atômico adjacentes, levando a uma redução da magnitude da magnetização de saturação do material. Para uma dada temperatura, denominada Temperatura de Curie (Tc), o valor da magnetização de saturação passa a ser zero, e o material adquire um comportamento paramagnético.\n    Materiais ferromagnéticos possuem susceptibilidades magnéticas grandes, sendo a intensidade do campo em seu interior milhares de vezes maior do que a do campo magnético externo. Esses materiais são atraídos por imãs, ou seja, quando sujeitos a campos magnéticos externos não uniformes são forçados a se aproximar das regiões de campos mais intensos.\n    Quando o campo magnético é retirado de um material ferromagnético, alguns dos domínios magnéticos podem manter a magnetização na direção previamente definida pelo campo externo, enquanto outros alteram a direção de suas magnetizações devido à energia térmica. A existência de magnetização remanente implica que imãs permanentes podem ser fabricados com materiais ferromagnéticos. A magnetização remanente de um ferromagneto pode ser removida fornecendo ao material energia térmica e/ou mecânica. ";//On these materials, the atoms or constituent molecules have a permanent magnetic dipole moment, resulted from unmatched spinning electrons. These atoms or molecules can be thought as small magnets.
    //Before exposing objects manufactured with ferromagnetic materials to external magnetic fields, they are formed by a magnetic network, composed by cells called MAGNETIC DOMAINS, which have size, shape and directions of their respective magnetization are such that the magnetic field produced by the object is null. Within each magnetic domain, all atomic or molecular magnetic dipole moments are perfectly aligned with each other, meaning the material detains its Magnetic Saturation.
    //The domain size depends on the body dimension, geometry and the manufacturing ferromagnetic material, among others. Domains can reach a sub millimeter size, and be formed by a very large number (10 to the power of 17 up to 10 to the power of 21) of particles (atom or molecule). The driving force for the formation of the magnetic domains structure (the size and shape distribution of domains) is the tendency of materials to minimize their free energy. A high magnetic energy is associated with a magnetically saturated material (composed by a single domain) while the formation of domains usually lead to a decrease in magnetic energy.
    //Influenced from the external magnetic field, magnetization of domains tend to align with the direction of the outer field. The alignment degree mainly depends on the intensity of the field and the material temperature. Lower temperatures have lower thermal energy, so demands a less intense field to accomplish this alignment. on the other hand, higher temperatures has stronger thermal vibrations, and weaker coupling to adjacent atomic magnetic dipole moments, leading to a reduction of the magnetization intensity of saturation of the material. For a certain temperature, the so called Curie Temperature (Tc), the value of magnetization saturation becomes zero, and the material gain paramagnetic behavior.
    //Ferromagnetic materials have large magnetic susceptibilities, where the field intensity inside the material is thousands of times higher than the intensity of the external field. These materials are attracted by magnets, instead, when subjected to non-uniform external magnetic fields, they are forced towards the regions of more intense fields.
    //When the magnetic field is removed from a ferromagnetic material, some domains may keep preset direction of magnetization defined by the external field, while others change their magnetization due to the thermal energy. The existence remnant magnetization means that permanent magnets can be made from ferromagnetic materials. The remnant magnetization of a ferromagnet may be removed providing heat or mechanical energy.

    polyExplain[7][0]="O magnetismo é um fenômeno de origem quântica. Três fatores são determinantes para\na definição do momento magnético de um átomo livre: o SPIN dos elétrons, o MOMENTO\nANGULAR ORBITAL dos elétrons em torno do núcleo e a ALTERAÇÃO do momento\nangular orbital INDUZIDA pela aplicação de um campo magnético externo. Para um\nmaterial, o momento de dipolo magnético por unidade de volume é definido como sendo sua\nMAGNETIZAÇÃO, grandeza influenciada também pela interação entre os átomos da amostra.\nControle o CAMPO EXTERNO aplicado arrastando o mouse no espaço indicado, controle\na TEMPERATURA por meio do slider e observe o comportamento de cada material. Ao\nclicar sobre um material, uma EXPLICAÇÃO MAIS DETALHADA será exibida.";//The magnetism is a quantum phenomenon. Three factors are determinant to the definition of the magnetic moment of a free atom: the electron spin, the electron orbital angular momentum around the nucleus and the change in the orbital angular moment induced by the application of an external magnetic field. For these materials, its magnetic dipole moment per unit volume is defined as its magnetization, quantity influenced also by the interaction between the sample atoms.Control the external field applied dragging the mouse in the indicated space, control the temperature by the slider and observe the individual materials behavior. By clicking over a material, an detailed explain will show up.
  }
  
  //função Equações que recebe vetores de rótulos e explicações de variáveis
  public void variable(String[] variavel,String[] explicacao,float xlabel,float ylabel,int tamanho){
    pushStyle();
    textSize(tamanho);
    textLeading(tamanho);
    textAlign(LEFT);
    fill(0);
    float k=1.5f;
    for(int i=0;i<variavel.length;i++){
      fill(0);
      stroke(0);
      if(mouseX>xlabel+i*k*tamanho&&mouseX<xlabel+(i*k+1)*tamanho&&mouseY>ylabel-tamanho&&mouseY<ylabel){
        text(explicacao[i], xlabel+i*tamanho,ylabel+tamanho);
      }
      // The label encoding is: char 0 is the glyph, char 1 is '*' for an over-arrow, '_' for a
      // subscript or '^' for a superscript of char 2, and char 3 is an optional '+' or '-' prefix
      // sign. '_' and '^' need at least 3 characters.
      if(variavel[i].length()>1){//variável com mais de um caracter
        if(variavel[i].charAt(1)=='*'){//choose overscript
          arrowline(xlabel+(i+0.1f)*tamanho,ylabel-tamanho,xlabel+(i+0.8f)*tamanho,ylabel-tamanho,g);
        }
        if(variavel[i].charAt(1)=='_'){//subscript text
          textSize(tamanho/1.5f);
          text(variavel[i].charAt(2),xlabel+(i+0.5f)*tamanho,ylabel+tamanho/4);
          textSize(tamanho);
        }
        if(variavel[i].charAt(1)=='^'){//supra escrito
          textSize(tamanho/1.5f);
          text(variavel[i].charAt(2),xlabel+(i+0.5f)*tamanho,ylabel-tamanho/2);
          textSize(tamanho);
        }
        if(variavel[i].length()>3){//inclui sinal + ou - atrás to símbolo
          if(variavel[i].charAt(3)=='+'){
            text("+"+variavel[i].charAt(0),xlabel+i*tamanho-tamanho/1.8f,ylabel);
          }
          if(variavel[i].charAt(3)=='-'){
            text("-"+variavel[i].charAt(0),xlabel+i*tamanho-tamanho/1.8f,ylabel);
          }
        }
        else{
          text(variavel[i].charAt(0),xlabel+i*tamanho,ylabel);
        }
      } 
      else{
        text(variavel[i].charAt(0),xlabel+i*tamanho,ylabel);
      }
    }
    popStyle();
  };
  //funções para imprimir variáveis individuais
  public void variable(String variavel,String explicacao,float xlabel,float ylabel,int tamanho,float xinput,float yinput,float boolean1,float boolean2){
    pushStyle();
    textSize(tamanho);
    textLeading(tamanho);
    textAlign(LEFT);
    fill(0);
    stroke(0);

    // Hovering within ±tamanho of the label shows its explanation at (xinput,yinput).
    if(mouseX>xlabel-tamanho&&mouseX<xlabel+tamanho&&mouseY>ylabel-tamanho&&mouseY<ylabel+tamanho){
      explicacao(xinput,yinput,explicacao,boolean1,boolean2,tamanho);
    }
    if(variavel.length()>1){//variável com mais de um caracter
      if(variavel.charAt(1)=='*'){//choose overscript
        arrowline(xlabel+(0.1f)*tamanho,ylabel-tamanho,xlabel+(0.8f)*tamanho,ylabel-tamanho,g);
      }
      if(variavel.charAt(1)=='_'){//subscript text
        textSize(tamanho/1.5f);
        text(variavel.charAt(2),xlabel+(0.6f)*tamanho,ylabel+tamanho/4);
        textSize(tamanho);
      }
      if(variavel.charAt(1)=='^'){//supra escrito
        textSize(tamanho/1.5f);
        text(variavel.charAt(2),xlabel+(0.5f)*tamanho,ylabel-tamanho/2);
        textSize(tamanho);
      }
      if(variavel.length()>3){//inclui sinal + ou - atrás to símbolo
        if(variavel.charAt(3)=='+'){
          text("+"+variavel.charAt(0),xlabel-tamanho/1.8f,ylabel);
        }
        if(variavel.charAt(3)=='-'){
          text("-"+variavel.charAt(0),xlabel-tamanho/1.8f,ylabel);
        }
        if(variavel.charAt(1)=='^'){
          text(variavel.charAt(0),xlabel,ylabel);
          textSize(tamanho/1.5f);
          text(variavel.charAt(2),xlabel+(0.5f)*tamanho,ylabel-tamanho/2);
          text(variavel.charAt(3),xlabel+(0.5f)*tamanho,ylabel-tamanho/2);
          textSize(tamanho);
        }
      }
      else{
        text(variavel.charAt(0),xlabel,ylabel);
      }
    }
    else{
      text(variavel.charAt(0),xlabel,ylabel);
    }
    popStyle();
  };
  //função para explicações
  public void explicacao(float xexplicacao,float yexplicacao, String texto, float boolean1, float boolean2,int tamanho){
    toggleText=true;
    pushStyle();//inicia uma "caixinha" de configurações
    stroke(0);
    fill(150);
    rectMode(CORNER);
    noStroke();
    fill(0,15);
    // A nonzero boolean1 draws a fixed translucent backdrop at (365,280). Its position does not
    // depend on xexplicacao or yexplicacao.
    if(boolean1==0){
    }
    else{
      rect(365,280,220,180);
    }

    textSize(12);
    textLeading(12);
    textAlign(LEFT);
    fill(0);
    text(texto,xexplicacao+tamanho/6,yexplicacao+tamanho);
    popStyle();
  };
  
  public void vector (float x, float y,float size){
    
    rectMode(CENTER);
    // The outline is drawn every frame, and the highlight only while the mouse is inside.
    stroke(0,12);noFill();
    rect(x, y, size,size);
    if ( mouseX > x-size/2 && mouseX < x+size/2 && mouseY > y-size/2 && mouseY < y+size/2) {
      stroke(0,12);fill(200,10);
      rect(x, y, size,size);
      if(mousePressed){
        mod=dist(mouseX,mouseY,x,y)*size*0.2f/100;
        // Magnitude is 0.28 per pixel from the box centre, capped at 140*140*0.2/100/2 = 19.6.
        // That cap is reached 70 px out, at the box edge, so the drawn arrow (mod*7) is never
        // longer than 137.2 px and always fits the 140 px box.
        if(mod>=size*size*0.2f/100/2){
          mod=size*size*0.2f/100/2;
        }
        // The direction only changes once the arrow is longer than 5 px (mod above about 0.71).
        // Below that arrow() draws just a dot, so a click near the centre keeps the previous
        // angle. mod and angle keep their values after the mouse is released.
        if(mod*7>5){
          angle=atan2((mouseY-y),(mouseX-x));
        }
      }
    }
    stroke(0);
    arrow(x,y,mod*7,angle,g);
  }
  
  /**
   * Runs the sketch as a standalone application with a white frame background.
   */
  public static void main(String args[]){
    PApplet.main(new String[] {
      "--bgcolor=#FFFFFF", 
      "MagneticMaterials"
    });
  }
}
