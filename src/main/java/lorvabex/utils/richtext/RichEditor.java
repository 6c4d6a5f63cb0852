package lorvabex.utils.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * A rich-text editor in a WebView: an editable page whose RE object formats the selection
 * (RE.setBold(), RE.setBullets(), RE.setJustifyLeft(), ...) through document.execCommand. The page
 * reports its HTML back on every change, so getHtml gives the current text.
 */
public class RichEditor extends WebView {
    private static final String PAGE = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<style>body{margin:0;font-family:sans-serif}#editor{min-height:100%;padding:8px;outline:0}</style></head>"
            + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.changed=function(){if(window.Android){Android.onChange(RE.editor.innerHTML);}};"
            + "RE.editor.addEventListener('input',RE.changed);"
            + "RE.setHtml=function(h){RE.editor.innerHTML=h;RE.changed();};"
            + "RE.setInputEnabled=function(e){RE.editor.contentEditable=String(e);};"
            + "RE.exec=function(c,v){document.execCommand(c,false,v||null);RE.changed();};"
            + "RE.setBold=function(){RE.exec('bold');};RE.setItalic=function(){RE.exec('italic');};"
            + "RE.setUnderline=function(){RE.exec('underline');};"
            + "RE.setBullets=function(){RE.exec('insertUnorderedList');};RE.setNumbers=function(){RE.exec('insertOrderedList');};"
            + "RE.setJustifyLeft=function(){RE.exec('justifyLeft');};RE.setJustifyRight=function(){RE.exec('justifyRight');};"
            + "RE.setJustifyCenter=function(){RE.exec('justifyCenter');};"
            + "RE.focus=function(){RE.editor.focus();};RE.blurFocus=function(){RE.editor.blur();};"
            + "</script></body></html>";

    /** Told of every change of the text. */
    public interface OnTextChangeListener {
        void onTextChange(String html);
    }

    private String html = "";
    private OnTextChangeListener textChangeListener;
    private Boolean inputEnabled;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "Android");
        // The page loads asynchronously: text and input state set before it has loaded are put into it once it has.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (inputEnabled != null) {
                    setInputEnabled(inputEnabled);
                }
                if (!html.isEmpty()) {
                    setHtml(html);
                }
            }
        });
        loadDataWithBaseURL(null, PAGE, "text/html", "UTF-8", null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    /** Replaces the text (null clears it). */
    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        exec("javascript:RE.setHtml(" + JSONObject.quote(html) + ");");
    }

    public String getHtml() {
        return html;
    }

    public void setInputEnabled(Boolean enabled) {
        inputEnabled = enabled;
        exec("javascript:RE.setInputEnabled(" + enabled + ");");
    }

    /** Runs a javascript: command in the page. */
    public void exec(String trigger) {
        evaluateJavascript(trigger.startsWith("javascript:") ? trigger.substring("javascript:".length()) : trigger, null);
    }

    /** Runs script (a javascript: command) in the page. */
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
        super.evaluateJavascript(script.startsWith("javascript:") ? script.substring("javascript:".length()) : script, resultCallback);
    }

    /** Receives the page's text on each change. */
    private final class Bridge {
        @JavascriptInterface
        public void onChange(String text) {
            post(() -> {
                html = text;
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(text);
                }
            });
        }
    }
}
