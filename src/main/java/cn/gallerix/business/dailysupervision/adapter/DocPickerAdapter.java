/*
 * Shows picked documents as tiles. In edit mode one add tile follows them, up to maxCount entries.
 * Three parallel lists hold each entry's picture path, file path and name at the same index.
 * addItem appends to all three and removeItem removes from them. Taps go to an
 * OnDocActionListener, which must be set before tiles are tapped. setViewMode switches to
 * read-only, where delete buttons become download buttons and the add tile is gone.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;

import java.util.ArrayList;
import java.util.List;

public class DocPickerAdapter extends RecyclerView.Adapter<DocPickerAdapter.DocViewHolder> {

    private Context context;

    /**
     * picturePaths drives the row count and the add-tile test. filePaths and fileNames are kept at
     * the same indexes.
     */
    private List<String> picturePaths = new ArrayList<>();
    private List<String> filePaths = new ArrayList<>();
    private List<String> fileNames = new ArrayList<>();

    private OnDocActionListener listener;
    private boolean readOnly;
    /**
     * Upper bound on entries. addItem refuses more, and the add tile disappears once the bound is
     * reached.
     */
    private int maxCount;

    public DocPickerAdapter(Context context,int max) {
        this.context = context;
        this.maxCount = max;
    }

    @Override
    public DocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_doc_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(DocViewHolder holder, final int position) {
        // A position past the last entry but below maxCount is the add tile. For example, with
        // maxCount 3 and one entry, position 1 is the add tile.
        if(position>=picturePaths.size() && position <= maxCount -1 ){
            holder.image.setImageResource(R.mipmap.icon_add_doc);
            holder.deleteButton.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.GONE);
            holder.name.setText("");
        }else{
            holder.image.setImageResource(R.mipmap.icon_doc);
            // fileNames must hold an entry for every picture position.
            holder.name.setText(fileNames.get(position));
            holder.deleteButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            holder.downloadButton.setVisibility(readOnly ? View.VISIBLE : View.GONE);

        }

        // The lambdas capture the bound position. Every change calls notifyDataSetChanged, so all
        // rows are rebound and the captured positions are refreshed.
        holder.deleteButton.setOnClickListener(v -> removeItem(position, v));
        holder.image.setOnClickListener(v -> onPictureClick(position, v));
        holder.downloadButton.setOnClickListener(v -> onDownloadClick(position, v));
    }

    private void removeItem(int position, View view) {
        // The listener is told about the deletion before the lists shrink, so it still sees the
        // entry. The listener must be set before this call.
        listener.delete(position);
        // Each side list is trimmed only while its size equals picturePaths, so all three stay at
        // the same indexes.
        if (filePaths.size() == picturePaths.size()) {
            filePaths.remove(position);
        }
        if (fileNames.size() == picturePaths.size()) {
            fileNames.remove(position);
        }

        picturePaths.remove(position);
        notifyDataSetChanged();
    }

    private void onPictureClick(int position, View view) {
        // The add tile asks the listener to add(). Any other tile reports the click along with the
        // current lists.
        if (position >= picturePaths.size() && position <= maxCount-1) {
            listener.add();
        } else if (listener != null) {
            listener.onItemClick(position, picturePaths, fileNames);
        }
    }

    private void onDownloadClick(int position, View view){
        if (listener != null) {
            listener.onDownload(position, picturePaths, fileNames);
        }
    }

    public void addItem(String picturePath, String filePath, String fileName) {

        // Once maxCount entries are held, further items are dropped without notice.
        if (picturePaths.size() >= maxCount) return;

        picturePaths.add(picturePath);
        filePaths.add(filePath);
        fileNames.add(fileName);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // In read-only mode the row count is exactly the number of entries, with no add tile.
        if (readOnly) {
            return picturePaths.size();
        }

        if (picturePaths == null || picturePaths.size() == 0) {
            // An empty list still shows one row: the add tile.
            return 1;
        }

        // Below the limit there is one extra row for the add tile; at the limit there are maxCount
        // rows. For example, with maxCount 3, two entries give 3 rows and three entries give 3
        // rows.
        return picturePaths.size() < maxCount ? picturePaths.size() + 1 : maxCount;
    }

    public class DocViewHolder extends RecyclerView.ViewHolder{

        private ImageView image;
        private TextView name;
        private ImageView deleteButton;
        private ImageView downloadButton;

        public DocViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
            name = itemView.findViewById(R.id.tv_name);
            deleteButton = itemView.findViewById(R.id.iv_del);
            downloadButton = itemView.findViewById(R.id.iv_download);
        }
    }

    public interface OnDocActionListener {
        void add();

        void onItemClick(int position, List<String> picturePaths, List<String> fileNames);

        void onDownload(int position, List<String> picturePaths, List<String> fileNames);

        void delete(int position);
    }

    public void setOnDocActionListener(OnDocActionListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row so the buttons and the row count follow the new mode.
     */
    public void setViewMode(boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }
}
