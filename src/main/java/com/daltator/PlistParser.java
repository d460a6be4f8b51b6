package com.daltator;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Builds DataModels from a plist XML string, one for each "indpak" key whose value is a string.
 */
public class PlistParser {
    /**
     * Returns an empty list, never null, when the XML cannot be parsed.
     */
    public ArrayList<DataModel> parsePlist(String data) {
        ArrayList<DataModel> Plist_results = new ArrayList<>();
        Document doc = XMLfromString(data);
        if (doc == null) {
            return Plist_results;
        }
        Log.i("TAG", "Inside doc");
        // This finds every dict in document order, nested ones included. Each pass reads only its
        // own dict's keys.
        NodeList nodes_array = doc.getElementsByTagName("dict");
        Log.i("TAG", "Length nodes_array.getLength() : " + nodes_array.getLength());
        for (int s = 0; s < nodes_array.getLength(); s++) {
            Log.i("TAG", "Inside nodes_array.getLength() for loop ");
            Node node = nodes_array.item(s);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Log.i("TAG", "Inside if ");
                Element dict = (Element) node;
                NodeList children = dict.getChildNodes();
                // Each key is paired with the element that follows it, whatever its type.
                for (int j = 0; j < children.getLength(); j++) {
                    if (!children.item(j).getNodeName().equals("key")) {
                        continue;
                    }
                    Element key = (Element) children.item(j);
                    Node nodeValue = key.getNextSibling();
                    while (nodeValue != null && nodeValue.getNodeType() != Node.ELEMENT_NODE) {
                        nodeValue = nodeValue.getNextSibling();
                    }
                    Element value = (Element) nodeValue;
                    Log.i("TAG", "Value of Key " + getValue(key, "key"));
                    Log.i("TAG", "Value of String  " + getElementValue(value));
                    if (value != null && value.getTagName().equals("string")) {
                        String Valuestring = getValue(value, "string");
                        if (getValue(key, "key").equals("indpak")) {
                            Log.i("TAG", "Inside &&&&&&&&&&&&");
                            // Each matching value gets its own DataModel.
                            DataModel datamodel = new DataModel();
                            datamodel.setIndpak(Valuestring);
                            Plist_results.add(datamodel);
                        }
                    }
                }
            }
        }
        return Plist_results;
    }

    /**
     * Returns null on any configuration, structure or I/O failure, and parsePlist treats that as
     * an empty result.
     */
    private Document XMLfromString(String xml) {
        Document doc = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Keep external entities out of the parsed document where the parser allows it
        try {
            // These switches throw ParserConfigurationException when unsupported. That is ignored,
            // so parsing continues with the parser's defaults.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // feature not supported by this parser
        }
        dbf.setExpandEntityReferences(false);
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            doc = db.parse(is);
        } catch (ParserConfigurationException e) {
            System.out.println("XML parse error: " + e.getMessage());
        } catch (SAXException e) {
            System.out.println("Wrong XML file structure: " + e.getMessage());
        } catch (IOException e) {
            System.out.println("I/O exeption: " + e.getMessage());
        }
        return doc;
    }

    /**
     * Returns the first direct text child. It returns "" for null, for no children, or when there
     * is no plain text child. CDATA sections do not count as text here.
     */
    private String getElementValue(Node elem) {
        if (elem != null && elem.hasChildNodes()) {
            for (Node child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child.getNodeType() == Node.TEXT_NODE) {
                    return child.getNodeValue();
                }
            }
            return "";
        }
        return "";
    }

    /**
     * The text of item when it is named str, else of its first descendant named str, or "" when
     * there is none.
     */
    private String getValue(Element item, String str) {
        if (item.getTagName().equals(str)) {
            return getElementValue(item);
        }
        NodeList n = item.getElementsByTagName(str);
        return getElementValue(n.item(0));
    }
}
