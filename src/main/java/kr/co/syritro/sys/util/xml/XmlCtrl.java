/*
 * Wraps a JDOM document with a cursor: readFile or readString parses XML into doc and puts el on
 * the root, and every getter, setter and addContent call then acts on el. Navigation methods move
 * el and refresh two cached sets: els with current_Els_index holds the siblings that next, prev
 * and setPosition step through, while childs and childNames hold el's element children for index
 * lookups and addContent by name. Most methods catch every exception, log it through Logwriter and
 * return null, false or 0, so a failure looks like a missing value; setRootToElement,
 * setChildToElement and the write methods rethrow instead.
 */
package kr.co.syritro.sys.util.xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;
import kr.co.syritro.sys.util.log.MsgException;

import org.jdom.Attribute;
import org.jdom.Content;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

public class XmlCtrl {
	
	/**
	 * Path of the last file given to readFile; write() with no argument saves to it, and
	 * readString leaves it unchanged.
	 */
	private String	xmlPath 			= null;
	private Document doc;
	private Element el;
	private Element[] els;
	/**
	 * Position of el inside els; -1 means no sibling is selected yet, so the first next() moves to
	 * index 0.
	 */
	private int 	current_Els_index 	= -1; 			
	/**
	 * Element children of el, rebuilt by findChildren; index getters load it only while it is
	 * null, so after setElement or a new read it keeps the earlier element's children until a
	 * navigation call refreshes it.
	 */
	private Element[] childs;
	/**
	 * Names matching childs by position, read by getChildNames and by addContent with a
	 * beforeName.
	 */
	private String[] childNames;
	/**
	 * Charset used to turn strings into bytes in readString and as the declared input and output
	 * encoding.
	 */
	private String encode = "UTF-8";
	
	public void setEncoding(String encode){this.encode = encode;}
	
	public Element readFile(String path){
		xmlPath = path;
		File xml = new File(xmlPath);
		return readFile( xml );
	}
	
	public Element readFile(File xml){
		try{
			
			// Set before the existence check, so write() targets this path even when the read
			// below fails.
			xmlPath = xml.getPath();
			// A directory or missing path lands in the catch below, which logs and returns null
			// while doc and el keep their previous values.
			if(!xml.isFile()) throw new FileNotFoundException();
			try(FileInputStream xmlstream = new FileInputStream(xml)){
				InputSource source = new InputSource(xmlstream);
				source.setEncoding(encode);
				SAXBuilder builder = new SAXBuilder();
				// 외부 엔티티를 읽지 않는다.
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				doc = builder.build(source);
			}
			
			el = doc.getRootElement();
			return el;
		}catch (Exception e) {
			StringBuffer msg = new StringBuffer();
			msg.append("\n");
			msg.append("XML file read error");
			msg.append("\n");
			msg.append(xml==null?"null":xml.getPath());
			Logwriter.printException(e,msg.toString());
			return null;
		}
	}
	
	
	public Element readString(String xml){
		try{
			
			// The string is encoded with the same charset the source declares, so the parser
			// decodes the bytes back to the same characters; a null string throws here and is
			// logged.
			ByteArrayInputStream xmlstream = new ByteArrayInputStream(xml.getBytes(encode));
			InputSource source = new InputSource(xmlstream);
			source.setEncoding(encode);
			SAXBuilder builder = new SAXBuilder();
			// 외부 엔티티를 읽지 않는다.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			doc = builder.build(source);
			
			el = doc.getRootElement();
			return el;
		}catch (Exception e) {
			StringBuffer msg = new StringBuffer();
			msg.append("\n");
			msg.append("XML read error");
			msg.append("\n");
			msg.append(xml);
			msg.append("\n\n");
			Logwriter.printException(e,msg.toString());
			return null;
		}
	}
	
	/**
	 * 현재 Element의 복사본을 리턴한다.
	 */
	public Element getElement(){return (Element)el.clone();}
	
	public Namespace getNamespace(String uri){
		try{
			return org.jdom.Namespace.getNamespace(uri);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public Namespace getNamespace(String prefix, String uri){
		try{
			return org.jdom.Namespace.getNamespace(prefix,uri);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getName() {
		try{
			return el.getName(); 
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public int getContentSize() {
		try{
			return el.getContentSize(); 
		}catch (Exception e) {
			Logwriter.printException(e);
			return 0;
		}
	}
	
	public String getText(){
		try{
			return el.getText();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getTextTrim(){
		try{
			return el.getTextTrim();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getContent(int idx){
		try{
			// An index out of range throws inside JDOM and becomes a null return through the
			// catch.
			Content cont = (Content)el.getContent(idx);
			if(cont == null) return null;
			return cont.getValue();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public List getContent(){
		try{
			return el.getContent();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getAttribute(String name){
		try{
			return el.getAttributeValue(name);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getAttribute(String name, Namespace ns){
		try{
			return el.getAttributeValue(name,ns);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	/**
	 * JDOM gives back def when the attribute is absent; only an exception, such as el being null,
	 * yields null instead of def.
	 */
	public String getAttribute(String name, String def){
		try{
			return el.getAttributeValue(name,def);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getAttribute(String name, Namespace ns, String def){
		try{
			return el.getAttributeValue(name,ns,def);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	/**
	 * 현재 Element를 셋팅한다.
	 */
	public void setElement(Element el){this.el = el;}
		
	
	/**
	 * 루트 Element로 이동한다.
	 */
	public Element setRootToElement()throws Exception{
		try{
			// With no document loaded el is left as it is, and findChildren still runs on it.
			if(doc != null) el = doc.getRootElement();
			findChildren();
			return el;
		}catch (Exception e) {
			throw(e);
		}
	}
	/**
	 * 루트 Element로 이동한다.
	 */
	public Element setRoot(){
		try{
			// Climbs parent links until el is the document root; an element not attached to a
			// document reaches a null parent, the next check throws, and the method logs and
			// returns null.
			while(!el.isRootElement()){
				el = (Element)el.getParent();
			}
			findChildren();
			return el;
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	/**
	 * 현재 Element의 상위로 이동한다.
	 */
	public Element treeUp(){
		try{
			// At the root el stays put, and setFriends then returns false without rebuilding els.
			if(!el.isRootElement()){
				el = (Element)el.getParent();
			}
			setFriends();
			return el;
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public Element setChildToElement(String name)throws Exception{
		try{
			// Only the first child with this name is taken; setFriends(name, null) then gathers
			// all same-named siblings into els with the index at -1, so the first next() lands on
			// el itself at index 0.
			Element cel = el.getChild(name);
			if(cel == null){
				throw new MsgException("not found Element["+name+"]");
			}
			el = cel;
			
			setFriends(name,null);
			findChildren();
			return el;
		}catch (Exception e) {
			throw(e);
		}
	}
	
	public Element treeDown(String name){
		return treeDown(name,null);
	}
	
	public Element treeDown(String name, Namespace ns){
		try{
			// A missing child sets el to null; setFriends then throws, logs and returns false, and
			// this method returns that null el, so later calls fail until el is set again.
			if(ns == null)	el = el.getChild(name);
			else			el = el.getChild(name,ns);
			setFriends();
			return el;
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public boolean setFriends(){
		try{
			// Set to 0 before the root check, so at the root the index reads 0 even though els is
			// not rebuilt.
			current_Els_index = 0;
			if(el.isRootElement()) return false;
			Element pel = (Element)el.getParent();
			List lst = pel.getChildren();
			if(lst == null) return false;
			els = new Element[lst.size()];
			for(int n=0;n<lst.size();n++){
				els[n] = (Element)lst.get(n);
				// Matching by equals finds el's own slot among all element siblings; for siblings
				// a, b, c with el on b the index becomes 1.
				if(el.equals(els[n])) current_Els_index = n; 
			}
			findChildren();
			return true;
		}catch (Exception e) {
			Logwriter.printException(e);
			return false;
		}
	}
	
	
	public boolean setFriends(String name){
		try{
			current_Els_index = -1;
			if(el.isRootElement()) return false;
			Element pel = (Element)el.getParent();
			List lst;
			// Unlike the no-argument form, this keeps only siblings with the given name and moves
			// el to the first of them.
			lst = pel.getChildren(name);
			if(lst == null) return false;
			els = new Element[lst.size()];
			for(int n=0;n<lst.size();n++) els[n] = (Element)lst.get(n);
			// With no same-named sibling the index stays -1 and el is unchanged.
			if(els == null || els.length == 0) return false;
			el = els[0];
			findChildren();
			current_Els_index = 0;
		}catch (Exception e) {
			Logwriter.printException(e);
			return false;
		}
		return true;
	}
	
	private void setFriends(String name, Namespace ns) throws Exception{
		List lst = null;
		try{
			Element pel = el.getParentElement();
			// With no parent element el is the root, so it becomes its own only sibling;
			// current_Els_index is not touched on this path.
			if(pel == null){//ROOT
				els = new Element[]{el};
				return; 
			}
			// When Tools.isNS(name) holds, every element child of the parent is taken regardless
			// of name.
			if(Tools.isNS(name))	lst = pel.getChildren();
			else if(ns == null) 	lst = pel.getChildren(name);
			else					lst = pel.getChildren(name,ns);
			if(lst == null) return;
			els = new Element[lst.size()];
			for(int n=0;n<lst.size();n++) els[n] = (Element)lst.get(n);
			current_Els_index = -1;
		}catch (Exception e) {
			throw(e);
		}
	}
	
	public int getFriendsSize(){
		// Builds els on first use; at the root, with els still null, the size is 0.
		if(els == null && !setFriends()) return 0;
		return els.length;
	}
	
	/**
	 * 동위  element 중에 지정한 위치로 이동한다.
	 */
	public boolean setPosition(int idx){
		try{
			// A negative index or a null els throws and is caught, giving false; on success the
			// index is stored only after findChildren has run.
			if(els.length <= idx) return false;
			el = els[idx];
			findChildren();
			
			current_Els_index = idx;
			
		}catch (Exception e) {
			Logwriter.printException(e);
			return false;
		}
		return true;
	}
	
	
	/**
	 * 동일레밴트 목록의 다음노드 이동
	 */
	public boolean next(){
		try{
			
			// The index moves before the bounds check, so with three siblings and the index at 2 a
			// false next() leaves it at 3, and a following prev() returns to the last sibling.
			current_Els_index++;
			
			if(els.length <= current_Els_index) return false;
			el = els[current_Els_index];
			findChildren();
		}catch (Exception e) {
			Logwriter.printException(e);
			return false;
		}
		return true;
	}
	
	/**
	 * 동일레밴트 목록의 이전 노드 이동
	 */
	public boolean prev(){
		try{
			
			// As in next, a false result leaves the index at -1, so a following next() steps to
			// the first sibling.
			current_Els_index--;
			
			if(current_Els_index < 0) return false;
			el = els[current_Els_index];
			findChildren();
		}catch (Exception e) {
			Logwriter.printException(e);
			return false;
		}
		return true;
	}
	
	
	/**
	 * JDOM's getChildren returns element children only, so text and comments are not counted in
	 * childs.
	 */
	public Element[] findChildren(){
		try{
			List lst = el.getChildren();
			if(lst == null) return null;
			childs = new Element[lst.size()];
			childNames = new String[lst.size()];
			for(int n=0;n<lst.size();n++){
				childs[n] = (Element)lst.get(n);
				childNames[n] = childs[n].getName();
			}
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
		return childs;
	}
	
	/**
	 * Overwrites the same cache with only the named children, so later index lookups refer to this
	 * filtered list.
	 */
	public Element[] findChildren(String name){
		try{
			List lst = el.getChildren(name);
			if(lst == null) return null;
			childs = new Element[lst.size()];
			childNames = new String[lst.size()];
			for(int n=0;n<lst.size();n++){
				childs[n] = (Element)lst.get(n);
				childNames[n] = childs[n].getName();
			}
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
		return childs;
	}
	
	public String[] getChildNames(){
		try{
			if(childs == null) findChildren();
			return childNames;
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public Element getChildElement(String name){
		try{
			return el.getChild(name);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public Element getChildElement(int idx){
		try{
			if(childs == null) findChildren();
			return childs[idx];
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}

	public String getChildValue(String name) {
		try{
			// A missing child makes ce null; the call on it throws and the catch returns null, so
			// absence and failure look the same.
			Element ce = el.getChild(name);
			// getValue joins the text of all descendants, whereas getChildText returns only the
			// child's direct text.
			return ce.getValue();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public boolean isChild(String name){
		try{
			Element ce = el.getChild(name); 
			if(ce != null) return true;
		}catch (Exception e) {
			Logwriter.printException(e);
		}
		return false;
	}
	
	public String getChildValue(int idx) {
		try{
			if(childs == null) findChildren();
			return childs[idx].getValue();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getChildText(String name){
		try{
			Element ce = el.getChild(name);
			return ce.getText();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
		
	public String getChildText(int idx){
		try{
			if(childs == null) findChildren();
			return childs[idx].getText();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getChildTextTrim(String name){
		try{
			Element ce = el.getChild(name);
			return ce.getTextTrim();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public String getChildTextTrim(int idx){
		try{
			if(childs == null) findChildren();
			return childs[idx].getTextTrim();
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public void write() throws Exception{
		synchronized (this) {
			try{
				File xml = new File(xmlPath);
				// A missing file is created empty first; this needs xmlPath set by readFile, since
				// readString leaves it unset.
				if(!xml.isFile()) if(!xml.createNewFile()) throw new Exception("new XML create erre");
				write(xml);
			}catch (Exception e) {
				throw(e);
			}
		}
	}
	
	public void write(String file) throws Exception{
		synchronized (this) {
			try{
				File xml = new File(file);
				if(!xml.isFile()) if(!xml.createNewFile()) throw new Exception("new XML create erre");
				write(xml);
			} catch (Exception e) {
				throw(e);
			}
		}
	}
	public void write(File xml) throws Exception {
		// The path-based overloads already hold this monitor, and Java locks are reentrant, so
		// their nested call does not block.
		synchronized (this) {
			try{
				// Compact format normalizes whitespace, and setting a tab indent then makes the
				// outputter put each element on its own indented line.
				Format frm = Format.getCompactFormat();
				frm.setEncoding(encode);
				frm.setIndent("\t");
				XMLOutputter xout = new XMLOutputter(frm);
				// FileOutputStream truncates the file before output starts; an IOException is
				// passed on to the caller.
				try(FileOutputStream out = new FileOutputStream(xml)){ xout.output(doc,out); }
			} catch (IOException e) {
				throw(e);
			}
		}
	}
	
	public Element setAttribute(String name, String value){
		try{
			return el.setAttribute(name,value);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public Element setAttribute(Attribute attr){
		try{
			return el.setAttribute(attr);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public void setText(String text){
		try{
			el.setText(text);
		}catch (Exception e) {
			Logwriter.printException(e);
		}
	}
	
	public Element addContent(Element nel){
		try{
			return el.addContent(nel);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	public Element addContent(Element nel, int idx){
		try{
			return el.addContent(idx, nel);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	public Element addContent(String name, String value){
		try{
			Element nel = new Element(name);
			nel.setText(value);
			return el.addContent(nel);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	public Element addContent(String name, String value, int idx){
		try{
			Element nel = new Element(name);
			nel.setText(value);
			return el.addContent(idx, nel);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}

	public Element addContent(String name, String value, String beforeName){
		try{
			Element nel = new Element(name);
			nel.setText(value);
			return addContent(nel, beforeName);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}

	public Element addContent(Element nel, String beforeName){
		try{
			int bidx = -1;
			// Scans the cached childNames, so findChildren must have run for the current el; bidx
			// ends one past the last child named beforeName, and a null cache throws and yields
			// null.
			for(int n=0;n<childNames.length;n++){
				if(childNames[n].equals(beforeName)) bidx = n+1;
			}
			// When beforeName is absent, or its last match is the final child, the element is
			// appended; with childNames a, b, c and beforeName c, bidx is 3, equal to the length,
			// so it appends.
			if(bidx < 0 || bidx == childNames.length) return el.addContent(nel);
			return el.addContent(bidx+bidx, nel);
		}catch (Exception e) {
			Logwriter.printException(e);
			return null;
		}
	}
	
	public boolean removeContent(Content cont){
		try{
			// Returns false when cont is not content of el, or after logging when el is null.
			return el.removeContent(cont);
		}catch (Exception e) {
			Logwriter.printException(e);
			return false;
		}
	}
	
}
